/*
 * Plain holder for one playable stream: title, url, cookies, drive id and file name, with desc
 * defaulting to empty.
 */
package space.onebox.movietv.model.movie;

public class StreamContent {

    public String title;
    public String url;
    public String desc = "";
    public String driveId;
    public String cookies;
    public String filename;

}
