/*
 * Image reference with an id and url. height and width start at 0 rather than null when the JSON
 * omits them.
 */
package space.onebox.movietv.model.imdb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImdbImg {

    @SerializedName("height")
    @Expose
    public Integer height = 0;

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("width")
    @Expose
    public Integer width = 0;

    @SerializedName("url")
    @Expose
    public String url;

}
