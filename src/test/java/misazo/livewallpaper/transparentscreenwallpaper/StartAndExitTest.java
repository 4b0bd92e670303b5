/*
 * Robolectric checks of the start and exit screens and their ad hooks: StartActivity fills the
 * static StartActivity.adModel from the config document on the class path through StartAdListener,
 * its start control opens FirstActivity, Back on three screens opens ExitActivity, whose controls
 * finish it, and NativeAdLoadedListener puts each loaded native ad into ExitActivity's container.
 * Every test shares the static adModel, so it is cleared first.
 */
package misazo.livewallpaper.transparentscreenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.NativeAdLoadedListener;
import app.ads.StartAdListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import i4.a_2;
import i4.h_2;
import i4.n_2;

import m2.d3_2;

import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;
import misazo.livewallpaper.transparentscreenwallpaper.activity.MainActivity;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.ExitActivity;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.StartActivity;
import misazo.livewallpaper.transparentscreenwallpaper.model.AdModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAndExitTest {

  @Before
  public void noAdSettings() {
    // The model is static and outlives each activity, so without this a model read in one test
    // would reach the next.
    StartActivity.adModel = null;
  }

  @Test
  public void startReadsTheAdSettingsAndItsControlOpensHome() {
    // setup() runs onCreate through onResume, and the assertions below expect the config value to
    // have arrived before it returns.
    StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

    assertEquals(1, StartActivity.adModel.getIsAdmobEnable());
    assertEquals("placeholder-admob-native-unit", StartActivity.adModel.getAdMobNative());
    assertEquals("placeholder-fb-interstitial-placement", StartActivity.adModel.getFbInter());
    assertSame(start.findViewById(R.id.native_ad_container), start.adFrame);
    assertEquals("placeholder-appnext-placement", start.interstitial.placementId);

    // The shadow records the started intent instead of launching it, so the target class is read
    // from there.
    start.findViewById(R.id.start).performClick();
    assertEquals(FirstActivity.class.getName(),
        shadowOf(start).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void anEmptyConfigValueLeavesTheAdSettingsAndOneThatMapsToNoModelSetsUpNoAds() {
    AdModel before = new AdModel();
    StartActivity.adModel = before;
    // get() without setup() skips onCreate, so the config is not read and only the calls below
    // touch adModel.
    StartActivity start = Robolectric.buildActivity(StartActivity.class).get();
    // A node with a null value counts as empty, so the listener keeps the model it found.
    new StartAdListener(start).a(new a_2(new h_2(new n_2(null))));
    assertSame(before, StartActivity.adModel);

    // Here the node reports a value, but that value is null; the model becomes null and, as the
    // asserts show, no ad frame is set up.
    new StartAdListener(start).a(new a_2(new h_2(new n_2(null) {
      @Override
      public boolean isEmpty() {
        return false;
      }
    })));
    assertNull(StartActivity.adModel);
    assertNull(start.adFrame);
  }

  @Test
  public void backOnStartHomeAndWallpaperScreensOpensTheExitScreen() {
    StartActivity.adModel = new AdModel();
    for (Class<? extends Activity> screen : java.util.List.of(StartActivity.class, FirstActivity.class, MainActivity.class)) {
      // The application's shadow pops the oldest recorded start on each call, so each pass checks
      // the intent its own screen sent.
      Robolectric.buildActivity(screen).setup().get().onBackPressed();
      assertEquals(ExitActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
          .getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void eachExitControlEndsTheScreen() {
    for (int control : new int[] {R.id.exit, R.id.back}) {
      // A new activity for each control, since the first click has already finished the one
      // before.
      ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
      exit.findViewById(control).performClick();
      assertTrue(exit.isFinishing());
    }
  }

  @Test
  public void aLoadedNativeAdIsShownAloneAndReplacesTheOneBefore() {
    ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
    NativeAdLoadedListener listener = new NativeAdLoadedListener(exit);
    // A one-element array, because the anonymous ad can only capture an effectively final
    // variable; it counts calls to a(), which destroys an ad.
    int[] destroyed = {0};
    listener.a(new d3_2("Headline", "Body", "Install", new ColorDrawable(), "Free", "Store", 4.5, "Maker") {
      @Override
      public void a() {
        destroyed[0]++;
      }
    });
    d3_2 second = new d3_2("Second", null, "Open", null, null, null, null, null);
    listener.a(second);

    // Loading the second ad destroys the first exactly once.
    assertEquals(1, destroyed[0]);
    assertSame(second, exit.nativeAd);
    FrameLayout container = exit.findViewById(R.id.native_admob_container);
    // Exactly one child, so the earlier ad's view is gone.
    assertEquals(1, container.getChildCount());
    UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
    assertSame(second, adView.nativeAd);
    assertEquals("Second", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
    // A null body leaves its view INVISIBLE, while a null icon makes its view GONE.
    assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
    assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    assertEquals("Open", ((TextView) adView.getCallToActionView()).getText().toString());
  }
}
