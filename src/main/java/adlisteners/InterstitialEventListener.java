package adlisteners;

import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;

/**
 * When the AdMob interstitial closes, asks for the next one.
 */
public class InterstitialEventListener extends h1.b_2 {
    public final FirstActivity activity;

    public InterstitialEventListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        FirstActivity.loadAdMobInterstitial(activity);
    }
}
