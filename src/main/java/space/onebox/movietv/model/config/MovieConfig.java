/*
 * Gson model of movie_config holding eleven strings: app version, device id, private token, path,
 * imgcat, image, key, and the private and player key and iv pairs. Each field maps the JSON key in
 * its annotation, and any key missing from the JSON leaves its field null.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MovieConfig {

    @SerializedName("app_version")
    @Expose
    public String appVersion;

    @SerializedName("app_device_id")
    @Expose
    public String appDeviceId;

    @SerializedName("private_token")
    @Expose
    public String privateToken;

    @SerializedName("path")
    @Expose
    public String path;

    @SerializedName("imgcat")
    @Expose
    public String imgcat;

    @SerializedName("private_key")
    @Expose
    public String privateKey;

    @SerializedName("private_iv")
    @Expose
    public String privateIv;

    @SerializedName("player_key")
    @Expose
    public String playerKey;

    @SerializedName("player_iv")
    @Expose
    public String playerIv;

    @SerializedName("key")
    @Expose
    public String key;

    @SerializedName("image")
    @Expose
    public String image;

}
