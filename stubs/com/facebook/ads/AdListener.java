// Stand-in for Facebook Audience Network's ad listener; not the real SDK.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
