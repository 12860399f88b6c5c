package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' rewarded video: only the load that ClickGuard calls.
 */
public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest request);
}
