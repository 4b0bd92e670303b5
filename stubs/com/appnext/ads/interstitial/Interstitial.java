// Stand-in for the Appnext interstitial ad; not the real SDK. A load never fills; nothing is shown.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {
    public final Context context;
    public final String placementId;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }
}
