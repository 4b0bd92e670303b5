/*
 * Handles the snapshot that carries the start screen's ad configuration. A non-empty snapshot is
 * mapped to an AdModel and stored in the static StartActivity.adModel, and that model's
 * getAdMobAppID() value is passed to y32.a(). A native ad is then loaded into the activity's
 * container when the native flag is on, and an interstitial is requested when getAppnext() is not
 * null.
 */
package app.ads;

import i4.a_2;
import i4.b_2;
import i4.o_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.MyApplication;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.StartActivity;
import misazo.livewallpaper.transparentscreenwallpaper.model.AdModel;

import m2.y32;

public class StartAdListener implements o_2 {
    public final StartActivity activity;

    public StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 snapshot) {
        // An empty snapshot leaves adModel as it was.
        if (!snapshot.a.c_4.isEmpty()) {

            // Map the received ad configuration onto the model
            StartActivity.adModel = r4.a_2.a(snapshot.a.c_4.getValue(), AdModel.class);
            if (StartActivity.adModel != null) {
                y32.a().a(activity, StartActivity.adModel.getAdMobAppID(), null);

                // Only a value of exactly 1 enables the native ad; 0 or any other value skips it.
                if (StartActivity.adModel.getIsfbEnable() == 1) {
                    activity.adFrame = activity.findViewById(R.id.native_ad_container);
                    MyApplication.loadNativeAd(activity, activity.adFrame, StartActivity.adModel.getFbNative());
                }

                if(StartActivity.adModel.getAppnext()!=null){
                    activity.loadInterstitial(StartActivity.adModel.getAppnext());
                }
            }
        }
    }

    /**
     * Failures are ignored and adModel keeps its previous value.
     */
    @Override
    public void a(b_2 error) {

    }
}
