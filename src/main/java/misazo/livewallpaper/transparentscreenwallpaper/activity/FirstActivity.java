/*
 * Builds a fullscreen menu screen with two buttons and, when the shared StartActivity.adModel
 * exists, sets up ads for each network whose flag equals 1. The AdMob branch builds a native ad
 * loader wired to NativeAdLoadedListener and NativeAdEventListener, then creates and loads an
 * interstitial. The Facebook branch creates an interstitial and loads it. Each button starts
 * another activity and then shows its interstitial only if one is ready, so navigation never waits
 * on an ad. The static helpers take the activity as an argument and work on its public fields, so
 * code outside the instance can call them.
 */
package misazo.livewallpaper.transparentscreenwallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import adlisteners.FbInterstitialListener;
import adlisteners.InterstitialEventListener;
import adlisteners.NativeAdEventListener;
import adlisteners.NativeAdLoadedListener;

import b2.s_2;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import h1.d_2;
import h1.i_2;
import h1.l_2;

import j1.c_2;
import j1.j_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.StartActivity;

import m2.d3_2;
import m2.i9;
import m2.m3_2;
import m2.s12;
import m2.v02;
import m2.w0_2;
import m2.z12;

public class FirstActivity extends AppCompatActivity {
  public LinearLayout transButton,settingButton;
  /**
   * Stays null unless adModel is non-null and its AdMob flag is 1, which is why the click handler
   * and loadAdMobInterstitial both check for null.
   */
  public i_2 adMobInterstitial;
  public j_2 nativeAd;
  /**
   * Likewise stays null unless the Facebook flag is 1, so the settings button and
   * loadFbInterstitial check for null before using it.
   */
  public InterstitialAd fbInterstitial;
  @Override
  public void onBackPressed() {
    // super.onBackPressed() is not called, so the default finish-on-back does not run here; back
    // handling is left to BackPressHandler.handle().
    BackPressHandler.handle();
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fullscreen flags are set before setContentView, so the layout is inflated into a window that
    // already has no status bar.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_first);

    // With no adModel, no ad objects are created, but the buttons below still work because their
    // handlers check the ad fields for null.
    if (StartActivity.adModel!=null) {
      // Only the exact value 1 enables this branch; any other value skips AdMob entirely.
      if (StartActivity.adModel.getIsAdmobEnable()==1){
        h1.c_2 adLoader;
        s_2.a(this, "context cannot be null");
        // Native ad loader: loaded listener, ad options and ad events
        z12 builder = s12.j.b.a(this, StartActivity.adModel.getAdMobNative(), new i9());
        // Each builder step has its own try, so a RemoteException in one step is only logged and
        // the later steps still run.
        try {
          builder.a(new m3_2(new NativeAdLoadedListener(this)));
        } catch (RemoteException e) {
          s_2.d("Failed to add google native ad listener", e);
        }
        l_2.a_2 videoOptionsBuilder = new l_2.a_2();
        videoOptionsBuilder.a = false;
        l_2 videoOptions = new l_2(videoOptionsBuilder, null);
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
          builder.a(new w0_2(adOptions));
        } catch (RemoteException e) {
          s_2.d("Failed to specify native ad options", e);
        }
        try {
          builder.a(new v02(new NativeAdEventListener(this)));
        } catch (RemoteException e) {
          s_2.d("Failed to set AdListener.", e);
        }
        try {
          // If building fails, adLoader is left null and the guard below sends no native ad
          // request.
          adLoader = new h1.c_2(this, builder.h0());
        } catch (RemoteException e) {
          adLoader = null;
          s_2.c("Failed to build AdLoader.", e);
        }
        if (adLoader != null) adLoader.a(new d_2.a_2().a());

        // The unit id and listener are set before the load call, so the listener is already
        // attached when the request starts.
        adMobInterstitial = new i_2(this);
        adMobInterstitial.a(StartActivity.adModel.getAdMobInter());
        adMobInterstitial.a(new InterstitialEventListener(this));
        loadAdMobInterstitial(FirstActivity.this);
      }
      if (StartActivity.adModel.getIsfbEnable()==1){
        // A new Facebook interstitial is made when none exists or the current one has no loaded
        // ad; a loaded one is kept.
        if (fbInterstitial == null || !fbInterstitial.isAdLoaded()) {
          fbInterstitial = new InterstitialAd(this, StartActivity.adModel.getFbInter());
          fbInterstitial.setAdListener(new FbInterstitialListener(this));
        }
        loadFbInterstitial(FirstActivity.this);
      }
    }

    transButton = findViewById(R.id.trans_live);
    transButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The next screen starts first and the interstitial is shown over it only if ready;
        // otherwise the user just moves on.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        if (adMobInterstitial != null && adMobInterstitial.a.b()) {
          adMobInterstitial.a.c();
        }
      }
    });
    settingButton = findViewById(R.id.setting);
    settingButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(getApplicationContext(), WalkAroundSettings.class));
        // Same pattern as the other button, using the Facebook interstitial's isAdLoaded() before
        // show().
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
          fbInterstitial.show();
        }
      }
    });
  }
  /**
   * Each asset view is registered on adView and filled, and setNativeAd is called last, after
   * every view is in place. A missing text asset hides its view with INVISIBLE, which keeps its
   * layout space, while a missing icon uses GONE, which removes its space.
   */
  public static void populateNativeAdView(j_2 nativeAd,
                                    UnifiedNativeAdView adView) {
    adView.setMediaView(adView.findViewById(R.id.ad_media));
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setPriceView(adView.findViewById(R.id.ad_price));
    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
    if (nativeAd.c() == null) {
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) adView.getBodyView()).setText(nativeAd.c());
    }
    if (nativeAd.d() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) adView.getCallToActionView()).setText(nativeAd.d());
    }
    // nativeAd is cast to d3_2 to read its icon field, so this method relies on nativeAd being
    // that type.
    if (((d3_2)nativeAd).c == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(
              ((d3_2)nativeAd).c.b);
      adView.getIconView().setVisibility(View.VISIBLE);
    }
    if (nativeAd.f() == null) {
      adView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(nativeAd.f());
    }
    if (nativeAd.h() == null) {
      adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) adView.getStoreView()).setText(nativeAd.h());
    }
    if (nativeAd.g() == null) {
      adView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) adView.getStarRatingView())
              .setRating(nativeAd.g().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }
    if (nativeAd.b() == null) {
      adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }
    adView.setNativeAd(nativeAd);
    nativeAd.i();
  }

  /**
   * Loads only when an instance exists and holds no ad yet, so repeated calls do not reload an ad
   * that is already loaded.
   */
  public static void loadFbInterstitial(FirstActivity activity) {
    if (activity.fbInterstitial != null && !activity.fbInterstitial.isAdLoaded()) {
      activity.fbInterstitial.loadAd();
    }
  }

  /**
   * Builds a new request on every call and does nothing when adMobInterstitial is null, for
   * example when AdMob is turned off.
   */
  public static void loadAdMobInterstitial(FirstActivity activity) {
    if (activity.adMobInterstitial != null) {
      d_2 adRequest = new d_2.a_2().a();
      activity.adMobInterstitial.a.a(adRequest.a);
    }
  }
}
