/*
 * Holds a url string and an html string read from the promote object.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promote {

    @SerializedName("url")
    @Expose
    public String url;

    @SerializedName("html")
    @Expose
    public String html;
}
