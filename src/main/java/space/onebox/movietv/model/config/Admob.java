/*
 * Gson model holding the admob app id and the banner, interstitial and video ids. Each is read
 * from the snake_case key in its annotation and stays null when that key is missing.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Admob {
    @SerializedName("app_id")
    @Expose
    public String appId;

    @SerializedName("banner_id")
    @Expose
    public String bannerId;

    @SerializedName("interstitial_id")
    @Expose
    public String interstitialId;

    @SerializedName("video_id")
    @Expose
    public String videoId;
}
