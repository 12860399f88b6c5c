/*
 * isAdLoaded is always false, unlike the library after a successful load.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial: an ad network with nothing to serve, so
 * a load fills nothing, isAdLoaded stays false and show shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
