/*
 * Model of one itag entry with its url, quality and type. itag is a primitive int, so an absent
 * key leaves it at 0 rather than null.
 */
package space.onebox.movietv.model.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Itags {
    @SerializedName("itag")
    @Expose
    public int itag;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("quality")
    @Expose
    public String quality;
    @SerializedName("type")
    @Expose
    public String type;
}
