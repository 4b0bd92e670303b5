package adlisteners;

import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;

/**
 * Ignores the home screen's native ad load failures.
 */
public class NativeAdEventListener extends h1.b_2 {
    public NativeAdEventListener(FirstActivity activity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
