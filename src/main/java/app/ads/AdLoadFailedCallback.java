/*
 * Ignores ad load failures: the activity and the error code are neither kept nor used.
 */
package app.ads;

import misazo.livewallpaper.transparentscreenwallpaper.mainact.ExitActivity;

public class AdLoadFailedCallback extends h1.b_2 {
    public AdLoadFailedCallback(ExitActivity activity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
