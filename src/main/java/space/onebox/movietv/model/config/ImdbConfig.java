/*
 * Gson model of imdb_config. path, apiVersion and appKey are bound to the JSON keys in their
 * annotations.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import space.onebox.movietv.model.imdb.Resource;

public class ImdbConfig {

    @SerializedName("path")
    @Expose
    public String path;

    @SerializedName("api_version")
    @Expose
    public String apiVersion;

    @SerializedName("app_key")
    @Expose
    public String appKey;

    /**
     * These two fields carry no annotations and start at 0 and null.
     */
    public Long expired = 0L;
    public Resource resource = null;
}
