/*
 * Root Gson model of the app configuration. It holds a token, ip, ghost flag, update string and
 * promote block, plus nested movie, drive, ads, openload and imdb configs. Each field binds the
 * JSON key in its annotation. Every field is an object or boxed type without a default, so a key
 * absent from the JSON leaves its field null.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    @SerializedName("token")
    @Expose
    public Token token;

    @SerializedName("ip")
    @Expose
    public String ip;

    @SerializedName("is_ghost")
    @Expose
    public Boolean isGhost;

    @SerializedName("update")
    @Expose
    public String update;

    @SerializedName("promote")
    @Expose
    public Promote promote;

    @SerializedName("movie_config")
    @Expose
    public MovieConfig movieConfig;

    @SerializedName("drive_config")
    @Expose
    public DriveConfig driveConfig;

    @SerializedName("ads_config")
    @Expose
    public AdsConfig adsConfig;

    @SerializedName("openload")
    @Expose
    public Openload openload;

    @SerializedName("imdb_config")
    @Expose
    public ImdbConfig imdbConfig;

}
