/*
 * The ad is requested only when the launcher has already filled the static adModel, and the load
 * starts in onCreate with the native unit id taken from it. A RemoteException while building the
 * loader is logged and leaves the screen without an ad. populateAdView passes the drawing to
 * FirstActivity's static helper, so both screens fill ad views the same way.
 */
package misazo.livewallpaper.transparentscreenwallpaper.mainact;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoadFailedCallback;
import app.ads.NativeAdLoadedListener;

import b2.s_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import h1.d_2;

import j1.j_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;

import m2.i9;
import m2.m3_2;
import m2.s12;
import m2.v02;
import m2.z12;

/**
 * Asks whether to leave: one control leaves the app, the other goes back. Shows an AdMob native ad
 * when AdMob is on and one loads.
 */
public class ExitActivity extends AppCompatActivity {
  public j_2 nativeAd;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exit);

    // A null adModel skips the ad, and no load is started.
    if (StartActivity.adModel != null && StartActivity.adModel.getIsAdmobEnable() == 1) {
      try {
        z12 builder = s12.j.b.a(this, StartActivity.adModel.getAdMobNative(), new i9());
        builder.a(new m3_2(new NativeAdLoadedListener(this)));
        builder.a(new v02(new AdLoadFailedCallback(this)));
        new h1.c_2(this, builder.h0()).a(new d_2.a_2().a());
      } catch (RemoteException e) {
        s_2.c("Failed to build AdLoader.", e);
      }
    }

    findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // finishAffinity() closes this screen and the ones below it in the task that share its
        // affinity, so the app is left instead of returning to them.
        finishAffinity();
      }
    });
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  public void populateAdView(j_2 nativeAd, UnifiedNativeAdView adView) {
    FirstActivity.populateNativeAdView(nativeAd, adView);
  }
}
