// Stand-in for Facebook Audience Network's Ad; not the real SDK.
// A load never fills: the listener, when one is set, hears the no-fill error.
package com.facebook.ads;

import android.content.Context;

public abstract class Ad {
    public final Context context;
    public final String placementId;
    public AdListener listener;

    protected Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
