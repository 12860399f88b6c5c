/*
 * Pairs a title string with a list of Trailer.Video entries. The list starts empty rather than
 * null.
 */
package space.onebox.movietv.model.imdb;

import java.util.ArrayList;
import java.util.List;

public class VideoTrailer {
    public String title;

    public List<Trailer.Video> videoList = new ArrayList<>();
}
