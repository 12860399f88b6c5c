/*
 * Holds a url and cookies. title and subtitle start as empty strings and isDrive starts false.
 */
package space.onebox.movietv.model;

public class Stream {
    public String url;
    public String cookies;
    public String title = "";
    public String subtitle = "";
    public boolean isDrive = false;
}
