/*
 * Besides adModel, holds an Interstitial that loadInterstitial creates and starts loading. The
 * start control opens FirstActivity and only then shows that interstitial, and only if it exists
 * and has loaded, so the ad appears over the home screen.
 */
package misazo.livewallpaper.transparentscreenwallpaper.mainact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.StartAdListener;

import com.appnext.ads.interstitial.Interstitial;

import i4.e_2;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.activity.BackPressHandler;
import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;
import misazo.livewallpaper.transparentscreenwallpaper.model.AdModel;

/**
 * The launcher: reads the ad settings from the config database into adModel, which the other
 * screens read, and opens the home screen from its start control.
 */
public class StartActivity extends AppCompatActivity {
  /**
   * Static so that the other screens can read it without a reference to this activity; it stays
   * null until it is filled, and ExitActivity checks for null before using it.
   */
  public static AdModel adModel;
  public FrameLayout adFrame;
  public Interstitial interstitial;

  @Override
  public void onBackPressed() {
    // Back goes to the exit screen instead of closing the launcher.
    BackPressHandler.handle();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start);
    findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(getApplicationContext(), FirstActivity.class));
        if (interstitial != null && interstitial.isAdLoaded()) {
          interstitial.showAd();
        }
      }
    });
    e_2.b().a("ads").a(new StartAdListener(this));
  }

  public void loadInterstitial(String placement) {
    // Each call replaces any earlier interstitial, whether it had loaded or not.
    interstitial = new Interstitial(this, placement);
    interstitial.loadAd();
  }
}
