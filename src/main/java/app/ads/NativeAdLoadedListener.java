/*
 * When a native ad finishes loading, it is swapped into the exit activity. The ad held in the
 * activity's nativeAd field is released, and the new ad is stored there. A fresh ad_unified view
 * is then inflated and filled by the activity's populateAdView, and it replaces whatever the
 * native_admob_container showed.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import j1.j_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.ExitActivity;

public class NativeAdLoadedListener implements j_2.b_2 {

    public final ExitActivity activity;

    public NativeAdLoadedListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j_2 unifiedNativeAd) {
        // Release the previously shown ad before replacing it
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.a();
        }

        this.activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout =
                this.activity.findViewById(R.id.native_admob_container);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) this.activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
        this.activity.populateAdView(unifiedNativeAd, adView);
        // Clearing the container first keeps it to a single ad view when loads repeat.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
