/*
 * Serves banner, interstitial and rewarded-video ads from AdMob and Facebook according to the
 * AdSetting stored in AppPreferences. The ghost flag turns each entry point into a no-op or hides
 * the given layout. With randomAd set, both networks are prepared and each banner or interstitial
 * picks one at random. Otherwise usedAd 0 selects AdMob, 1 selects Facebook and any other value
 * shows nothing. Created banner views are kept in lists for pauseBanners, resumeBanners and
 * destroyBanners, and isClickTooFast debounces taps.
 */
package space.onebox.movietv.utility;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;
import java.util.Random;

import space.onebox.movietv.model.config.AdSetting;
import space.onebox.movietv.model.config.AdsConfig;

public class ClickGuard {

    private final Context context;
    private final AdsConfig adsConfig;
    private final AdSetting adSetting;
    private final AppPreferences prefs;

    /**
     * Every banner this instance created. Only destroyBanners empties these lists.
     */
    private final ArrayList<com.google.android.gms.ads.AdView> admobBanners;
    private final ArrayList<AdView> facebookBanners;

    // Taps closer together than this are dropped by isClickTooFast.
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Starts one interval in the past so the first click is accepted even right after boot: at
     * elapsedRealtime 500, 500 - (-1000) = 1500 is not below 1000.
     */
    private long lastClickTime = -CLICK_INTERVAL;

    /**
     * Built only by initAdmob and stays null when AdMob is not in use, which getRewardedVideo
     * checks.
     */
    private AdRequest admobRequest;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private InterstitialAd facebookInterstitial;

    public ClickGuard(Context context) {
        this.context = context;
        admobBanners = new ArrayList<>();
        prefs = new AppPreferences(context);
        adsConfig = prefs.getAdsConfig();
        facebookBanners = new ArrayList<>();
        adSetting = adsConfig.adSetting;
        // Ghost mode turns all ads off.
        if (prefs.isGhost()) return;
        // With randomAd, AdMob is set up and the code then falls through to the Facebook
        // interstitial below, because either network may be picked later. usedAd 0 sets up AdMob
        // only, 1 reaches the Facebook setup through break, and any other value sets up nothing.
        if (adSetting.randomAd) {
            initAdmob();
        } else {
            switch (adSetting.usedAd) {
                case 0:
                    initAdmob();
                    return;
                case 1:
                    break;
                default:
                    return;
            }
        }
        initFacebookInterstitial();
    }

    /**
     * Inclusive at both ends: min 1 and max 5 give nextInt(5) + 1, a value from 1 to 5. A max
     * below min makes nextInt throw IllegalArgumentException.
     */
    private int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * The view is added before it loads. It is recorded for destroyBanners only, since pause and
     * resume touch AdMob views alone.
     */
    private void addFacebookBanner(LinearLayout layout, AdSize size) {
        AdView adView = new AdView(context, adsConfig.facebook.bannerId, size);
        layout.addView(adView);
        adView.loadAd();
        facebookBanners.add(adView);
    }

    /**
     * Loads with admobRequest, which the constructor builds in the same non-ghost cases (randomAd,
     * or usedAd 0) that lead here.
     */
    private void addAdmobBanner(LinearLayout layout, com.google.android.gms.ads.AdSize adSize) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdUnitId(adsConfig.admob.bannerId);
        adView.setAdSize(adSize);
        adView.loadAd(admobRequest);
        layout.addView(adView);
        admobBanners.add(adView);
    }

    private void initAdmob() {
        MobileAds.initialize(context, adsConfig.admob.appId);
        admobRequest = new AdRequest.Builder().build();
    }

    private void initFacebookInterstitial() {
        facebookInterstitial = new InterstitialAd(context, adsConfig.facebook.interstitialId);
    }

    /**
     * Creates the AdMob interstitial on first use and skips the request while one is already
     * loaded, so repeated prepare calls do not refetch.
     */
    private void loadAdmobInterstitial() {
        if (admobInterstitial != null) {
            if (admobInterstitial.isLoaded()) {
                return;
            }
        } else {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            admobInterstitial.setAdUnitId(adsConfig.admob.interstitialId);
        }
        admobInterstitial.loadAd(admobRequest);
    }

    /**
     * Same lazy pattern for Facebook. The object may already exist from the constructor, in which
     * case only loadAd runs when nothing is loaded.
     */
    private void loadFacebookInterstitial() {
        if (facebookInterstitial != null) {
            if (facebookInterstitial.isAdLoaded()) {
                return;
            }
        } else {
            facebookInterstitial = new InterstitialAd(context, adsConfig.facebook.interstitialId);
        }
        facebookInterstitial.loadAd();
    }

    /**
     * After a show, the next ad is requested at once so a later call need not wait. When nothing
     * is ready, prepare starts loading for the networks the settings select, and false is
     * returned.
     */
    private boolean showAdmobInterstitial() {
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
            admobInterstitial.loadAd(admobRequest);
            return true;
        }
        prepare();
        return false;
    }

    /**
     * Unlike the AdMob path, no reload follows a successful show. The next load starts only when a
     * later call finds nothing loaded.
     */
    private boolean showFacebookInterstitial() {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            return true;
        }
        loadFacebookInterstitial();
        return false;
    }

    /**
     * Returns 1 or 2 with equal odds, which callers map to AdMob and Facebook.
     */
    private int randomAdType() {
        return new Random().nextInt(2) + 1;
    }

    /**
     * Preloads interstitials using the same network choice as the constructor. Repeated calls are
     * cheap because ads already loaded are skipped.
     */
    public void prepare() {
        if (prefs.isGhost()) return;
        if (adSetting.randomAd) {
            loadAdmobInterstitial();
        } else {
            switch (adSetting.usedAd) {
                case 0:
                    loadAdmobInterstitial();
                    return;
                case 1:
                    break;
                default:
                    return;
            }
        }
        loadFacebookInterstitial();
    }

    /**
     * Uses the fixed AdMob BANNER size, whereas loadAd uses SMART_BANNER. A usedAd other than 0 or
     * 1 hides the layout.
     */
    public void loadBanner(LinearLayout layout) {
        if (prefs.isGhost()) {
            layout.setVisibility(View.GONE);
            return;
        }
        if (adSetting.randomAd) {
            int adType = randomAdType();
            if (adType == 1) {
                addAdmobBanner(layout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (adType == 2) {
                addFacebookBanner(layout, AdSize.BANNER_HEIGHT_50);
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            if (adSetting.usedAd == 0) {
                addAdmobBanner(layout, com.google.android.gms.ads.AdSize.BANNER);
            } else if (adSetting.usedAd == 1) {
                addFacebookBanner(layout, AdSize.BANNER_HEIGHT_50);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores null, which getRewardedVideo returns when rewarded ads are off, and reuses the
     * shared admobRequest.
     */
    public void loadRewardedVideo(RewardedVideoAd rewardedVideoAd) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.loadAd(adsConfig.admob.videoId, admobRequest);
        }
    }

    public void loadAd(LinearLayout layout) {
        if (prefs.isGhost()) {
            layout.setVisibility(View.GONE);
            return;
        }
        if (adSetting.randomAd) {
            int adType = randomAdType();
            if (adType == 1) {
                addAdmobBanner(layout, com.google.android.gms.ads.AdSize.SMART_BANNER);
            } else if (adType == 2) {
                addFacebookBanner(layout, AdSize.BANNER_HEIGHT_50);
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            if (adSetting.usedAd == 0) {
                addAdmobBanner(layout, com.google.android.gms.ads.AdSize.SMART_BANNER);
            } else if (adSetting.usedAd == 1) {
                addFacebookBanner(layout, AdSize.BANNER_HEIGHT_50);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only if an ad was actually shown. The draw hits with probability
     * 1/(randomFinish - randomStart + 1): with start 1, finish 4 and selected 2, about one call in
     * four shows an ad. A selected value outside the range never shows one.
     */
    public boolean showInterstitial() {
        if (prefs.isGhost()) return false;
        // An interstitial is shown only when the random draw hits the configured number.
        int randomInterstitial = randomInt(adSetting.randomStart, adSetting.randomFinish);
        if (randomInterstitial == adSetting.randomSelected) {
            if (adSetting.randomAd) {
                int adType = randomAdType();
                if (adType == 1) {
                    return showAdmobInterstitial();
                } else if (adType == 2) {
                    return showFacebookInterstitial();
                }
            } else {
                if (adSetting.usedAd == 0) {
                    return showAdmobInterstitial();
                } else if (adSetting.usedAd == 1) {
                    return showFacebookInterstitial();
                }
            }
        }
        return false;
    }

    /**
     * Null when ghost mode is on, the video unit id is empty, or AdMob was never set up.
     */
    public RewardedVideoAd getRewardedVideo() {
        if (prefs.isGhost() || adsConfig.admob.videoId.isEmpty() || admobRequest == null) return null;
        return MobileAds.getRewardedVideoAdInstance(context);
    }

    /**
     * Only AdMob views are paused and resumed here; Facebook banners are not touched.
     */
    public void pauseBanners() {
        if (admobBanners.size() > 0) {
            for (int i = 0; i < admobBanners.size(); i++) {
                com.google.android.gms.ads.AdView admobView = admobBanners.get(i);
                if (admobView != null) {
                    admobView.pause();
                }
            }
        }
    }

    public void resumeBanners() {
        if (admobBanners.size() > 0) {
            for (int i = 0; i < admobBanners.size(); i++) {
                com.google.android.gms.ads.AdView admobView = admobBanners.get(i);
                if (admobView != null) {
                    admobView.resume();
                }
            }
        }
    }

    /**
     * Destroys both kinds and empties the lists, so the same instance can add new banners
     * afterwards without holding dead views.
     */
    public void destroyBanners() {
        if (admobBanners.size() > 0) {
            for (int i = 0; i < admobBanners.size(); i++) {
                com.google.android.gms.ads.AdView admobView = admobBanners.get(i);
                if (admobView != null) {
                    admobView.destroy();
                }
            }
            admobBanners.clear();
        }
        if (facebookBanners.size() > 0) {
            for (int i = 0; i < facebookBanners.size(); i++) {
                AdView facebookView = facebookBanners.get(i);
                if (facebookView != null) {
                    facebookView.destroy();
                }
            }
            facebookBanners.clear();
        }
    }

    /**
     * True when the previous accepted click was less than CLICK_INTERVAL ago; that click's time is
     * then kept, so only an accepted click restarts the interval.
     */
    public boolean isClickTooFast() {
        // elapsedRealtime is monotonic and unaffected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
