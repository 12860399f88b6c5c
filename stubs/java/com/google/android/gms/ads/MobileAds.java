package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads' entry point: an ad network with nothing to serve. Its rewarded
 * video loads nothing. It makes no network traffic.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }

    /**
     * Each call gives a new do-nothing instance; the library returns one singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return (adUnitId, request) -> { };
    }
}
