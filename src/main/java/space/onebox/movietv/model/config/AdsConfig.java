/*
 * Groups the facebook, admob and ad_setting objects of the ads config JSON. Any object missing
 * from the JSON leaves its field null.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsConfig {
    @SerializedName("facebook")
    @Expose
    public Facebook facebook;

    @SerializedName("admob")
    @Expose
    public Admob admob;

    @SerializedName("ad_setting")
    @Expose
    public AdSetting adSetting;
}
