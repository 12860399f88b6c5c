/*
 * Gson model of the ad_setting object. Each field binds the snake_case JSON key named in its
 * annotation. Every field is a boxed type with no default, so an absent key leaves it null.
 */
package space.onebox.movietv.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdSetting {
    @SerializedName("random_start")
    @Expose
    public Integer randomStart;

    @SerializedName("random_finish")
    @Expose
    public Integer randomFinish;

    @SerializedName("random_selected")
    @Expose
    public Integer randomSelected;

    @SerializedName("used_ad")
    @Expose
    public Integer usedAd;

    @SerializedName("popup")
    @Expose
    public Boolean popup;

    @SerializedName("random_ad")
    @Expose
    public Boolean randomAd;
}
