/*
 * Gson envelope for a chapter's stream list. data holds DataStream entries, msg and result carry
 * the response status, and data stays null when absent.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterInfo {

    @SerializedName("data")
    @Expose
    public List<DataStream> data = null;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("result")
    @Expose
    public Integer result;

}
