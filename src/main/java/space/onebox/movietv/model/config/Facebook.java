/*
 * Holds the interstitial and banner ids from the facebook block of the ads config JSON.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Facebook {
    @SerializedName("interstitial_id")
    @Expose
    public String interstitialId;

    @SerializedName("banner_id")
    @Expose
    public String bannerId;

}
