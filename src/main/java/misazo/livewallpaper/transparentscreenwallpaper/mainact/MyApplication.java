package misazo.livewallpaper.transparentscreenwallpaper.mainact;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class MyApplication extends Application {
  public static MyApplication instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  /**
   * Loads a Facebook native ad; the one that loads is shown alone in the container.
   */
  public static void loadNativeAd(Activity activity, FrameLayout container, String placement) {
    NativeAd nativeAd = new NativeAd(activity, placement);
    nativeAd.setAdListener(new FbNativeAdListener(container));
    nativeAd.loadAd();
  }

  /**
   * Failures are ignored and leave the container as it is.
   */
  public static class FbNativeAdListener implements AdListener {
    public final FrameLayout container;

    public FbNativeAdListener(FrameLayout container) {
      this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
      container.removeAllViews();
      container.addView(NativeAdView.render(container.getContext(), (NativeAd) ad));
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }
  }
}
