/*
 * Holds an auth string and its expire value. Both start as an empty string and 0, and they keep
 * those values when the JSON omits them.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("auth")
    @Expose
    public String auth = "";

    @SerializedName("expire")
    @Expose
    public Long expire = 0L;

}
