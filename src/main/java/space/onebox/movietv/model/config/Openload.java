/*
 * Gson model of the openload block. It holds an htmlout string and two string lists, replace and
 * host. Both lists are explicitly null until the JSON supplies them.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Openload {
    @SerializedName("htmlout")
    @Expose
    public String htmlout;
    @SerializedName("replace")
    @Expose
    public List<String> replace = null;
    @SerializedName("host")
    @Expose
    public List<String> host = null;
}
