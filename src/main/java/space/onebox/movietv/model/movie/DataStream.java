/*
 * Gson model of one stream source for a chapter: a name, a primary link and an integer type, plus
 * alternative links at several variants named by their JSON keys. Gson fills the public fields
 * directly, and any key missing from the JSON leaves its field null, or 0 for type.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataStream {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("chapter_id")
    @Expose
    public String chapterId;
    @SerializedName("link_lh3_360")
    @Expose
    public String linkLh3360;
    @SerializedName("link_lh3_1")
    @Expose
    public String linkLh31;
    @SerializedName("link_lh3_1080_1")
    @Expose
    public String linkLh310801;
    @SerializedName("directlink_360")
    @Expose
    public String directlink360;
    @SerializedName("directlink_1")
    @Expose
    public String directlink1;
    @SerializedName("directlink_1080_1")
    @Expose
    public String directlink10801;
    @SerializedName("status")
    @Expose
    public String status;
    
}
