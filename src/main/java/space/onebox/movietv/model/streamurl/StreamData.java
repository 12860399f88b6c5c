/*
 * Plain holder for a resolved stream's title, url, thumbnail and size, which defaults to 0.
 */
package space.onebox.movietv.model.streamurl;

public class StreamData {

    public String title;
    public String url;
    public String thumb;
    public Long size = 0L;

}
