/*
 * Gson envelope for a movie detail response that wraps MovieInfo. result defaults to 0, so it is
 * non-null when the JSON omits it.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("data")
    @Expose
    public MovieInfo movieInfo;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("result")
    @Expose
    public Integer result = 0;

}
