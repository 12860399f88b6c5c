/*
 * Builds each ClickGuard only after a config has been saved through AppPreferences, because the
 * guard reads it when constructed. The four cases cover ghost mode, which ad network supplies the
 * banner, when an interstitial is attempted, and the click interval.
 */
package space.onebox.movietv;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import space.onebox.movietv.model.config.AppConfig;
import space.onebox.movietv.utility.AppPreferences;
import space.onebox.movietv.utility.ClickGuard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ClickGuardTest extends AppCase {

    private ClickGuard guard(boolean ghost, String adSetting) {
        // Saved before new ClickGuard so the guard sees this config. Both networks get fixed ids;
        // only is_ghost and ad_setting vary between cases.
        new AppPreferences(app()).saveAppConfig(gson.fromJson("{is_ghost:" + ghost + ",ads_config:{"
                + "admob:{app_id:'a',banner_id:'b',interstitial_id:'i',video_id:'v'},"
                + "facebook:{banner_id:'fb',interstitial_id:'fi'},ad_setting:" + adSetting + "}}", AppConfig.class));
        return new ClickGuard(app());
    }

    /**
     * A range from 1 to 1 with selected 1 makes every draw a hit.
     */
    private static String network(int usedAd, boolean randomAd) {
        return "{random_start:1,random_finish:1,random_selected:1,used_ad:" + usedAd + ",random_ad:" + randomAd + "}";
    }

    /** The banner that loadBanner puts in a layout, or null when it hides the layout. */
    private static View banner(ClickGuard guard) {
        LinearLayout layout = new LinearLayout(app());
        guard.loadBanner(layout);
        // A hidden layout means no banner; otherwise the first child is the view loadBanner added.
        return layout.getVisibility() == View.GONE ? null : layout.getChildAt(0);
    }

    @Test
    public void ghostModeHidesTheBannerAndShowsNoInterstitial() {
        ClickGuard guard = guard(true, network(0, false));
        assertNull(banner(guard));
        assertFalse(guard.showInterstitial());
        // Read by field name, so renaming admobInterstitial breaks this check.
        assertNull(ReflectionHelpers.getField(guard, "admobInterstitial"));
    }

    @Test
    public void usedAdPicksAdmobFacebookOrNothingAndRandomAdOneOfTheTwo() {
        // used_ad 0 gives an AdMob view, 1 a Facebook one and 2 none. With random_ad true the
        // guard picks one of the two.
        assertTrue(banner(guard(false, network(0, false))) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banner(guard(false, network(1, false))) instanceof com.facebook.ads.AdView);
        assertNull(banner(guard(false, network(2, false))));
        View random = banner(guard(false, network(2, true)));
        assertTrue(random instanceof com.google.android.gms.ads.AdView || random instanceof com.facebook.ads.AdView);
    }

    @Test
    public void anInterstitialIsTriedOnlyWhenTheDrawHitsRandomSelected() {
        // Range 1 to 1 with selected 2 can never match, so nothing is shown or loaded.
        ClickGuard miss = guard(false, "{random_start:1,random_finish:1,random_selected:2,used_ad:0,random_ad:false}");
        assertFalse(miss.showInterstitial());
        assertNull(ReflectionHelpers.getField(miss, "admobInterstitial"));

        // The draw hits; the stand-in network has nothing loaded, so one is loaded for next time.
        ClickGuard hit = guard(false, network(0, false));
        assertFalse(hit.showInterstitial());
        assertNotNull(ReflectionHelpers.getField(hit, "admobInterstitial"));
    }

    @Test
    public void aClickWithinTheIntervalOfTheLastAcceptedOneIsTooFast() {
        ClickGuard guard = guard(false, network(0, false));
        // The first call is accepted and starts the interval. The call at 600 ms is rejected
        // without restarting it.
        assertFalse(guard.isClickTooFast());
        SystemClock.sleep(600);
        assertTrue(guard.isClickTooFast());
        // 1200 ms after the accepted click, though only 600 after the dropped one.
        SystemClock.sleep(600);
        assertFalse(guard.isClickTooFast());
        assertTrue(guard.isClickTooFast());
    }
}
