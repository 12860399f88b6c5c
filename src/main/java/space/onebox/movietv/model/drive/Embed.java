/*
 * Holds the single url_encoded_fmt_stream_map string read from JSON.
 */
package space.onebox.movietv.model.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Embed {
    @SerializedName("url_encoded_fmt_stream_map")
    @Expose
    public String urlEncodedFmtStreamMap;
}
