/*
 * Plain holder for a resolved stream with its host and download id; size defaults to 0.
 */
package space.onebox.movietv.model.streamurl;

public class OpenloadStream {

    public String title;
    public String url;
    public String thumb;
    public String host;
    public String dlId;
    public Long size = 0L;

}
