/*
 * loadAd requests nothing here, unlike the library, which fetches a banner.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner: an ad network with nothing to serve, so the
 * banner is an empty view and loading fills nothing. It makes no network traffic.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
