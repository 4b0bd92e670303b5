package adlisteners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;

/**
 * When the Facebook interstitial is dismissed, asks for the next one; failures are ignored.
 */
public class FbInterstitialListener implements InterstitialAdListener {
    public final FirstActivity activity;

    public FbInterstitialListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        FirstActivity.loadFbInterstitial(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
