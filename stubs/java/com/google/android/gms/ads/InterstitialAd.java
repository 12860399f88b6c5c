package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial: an ad network with nothing to serve, so a load
 * fills nothing, isLoaded stays false and show shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, unlike the library after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
