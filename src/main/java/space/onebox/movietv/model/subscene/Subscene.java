/*
 * Plain holder for one subtitle entry with its link, owner and language; desc defaults to empty.
 */
package space.onebox.movietv.model.subscene;

public class Subscene {

    public String title;
    public String link;
    public String owner;
    public String desc = "";
    public String language;

}
