/*
 * Shows each AdMob native ad that the loader hands over in the home screen's container. The
 * previous ad, if any, has a() called on it, and the new one becomes the activity's nativeAd. A
 * fresh ad view filled from the new ad then replaces whatever the container held.
 */
package adlisteners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import j1.j_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;

/**
 * Shows each newly loaded native ad in the home screen's container, replacing the one shown
 * before.
 */
public class NativeAdLoadedListener implements j_2.b_2 {

    public final FirstActivity activity;

    public NativeAdLoadedListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.a();
        }
        // Stored before the view is built, so the next loaded ad finds this one in nativeAd and
        // calls a() on it.
        this.activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = this.activity.findViewById(R.id.native_admob_container);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        FirstActivity.populateNativeAdView(unifiedNativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
