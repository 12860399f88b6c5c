/*
 * Gson envelope for a film listing response that wraps Data. result defaults to 0 when the JSON
 * omits it.
 */
package space.onebox.movietv.model.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Movie {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("result")
    @Expose
    public Integer result = 0;

}
