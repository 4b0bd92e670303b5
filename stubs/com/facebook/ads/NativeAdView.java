// Stand-in for Facebook Audience Network's NativeAdView: renders an ad as an empty view; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public final NativeAd nativeAd;

    public NativeAdView(Context context, NativeAd nativeAd) {
        super(context);
        this.nativeAd = nativeAd;
    }

    public static View render(Context context, NativeAd nativeAd) {
        return new NativeAdView(context, nativeAd);
    }
}
