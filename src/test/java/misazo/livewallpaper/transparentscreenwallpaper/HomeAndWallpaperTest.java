/*
 * Checks the home screen, the wallpaper screen and the two wallpaper services under Robolectric.
 * It checks which screens the home controls open and that loaded native ads are shown. It also
 * checks that closed interstitials are requested again and that each wallpaper control opens the
 * live wallpaper chooser for its own service, only once the camera is granted. Finally, it checks
 * that each service's engine opens the right camera while visible and releases it when hidden.
 */
package misazo.livewallpaper.transparentscreenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.FrameLayout;
import android.widget.TextView;

import adlisteners.FbInterstitialListener;
import adlisteners.InterstitialEventListener;
import adlisteners.NativeAdLoadedListener;

import com.android.internal.os.HandlerCaller;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.karumi.dexter.DexterActivity;

import m2.d3_2;

import misazo.livewallpaper.transparentscreenwallpaper.activity.FirstActivity;
import misazo.livewallpaper.transparentscreenwallpaper.activity.MainActivity;
import misazo.livewallpaper.transparentscreenwallpaper.activity.WalkAroundSettings;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.MyApplication;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.StartActivity;
import misazo.livewallpaper.transparentscreenwallpaper.model.AdModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeAndWallpaperTest {

  /**
   * Sets up the launcher and returns whatever adModel it leaves in the static field; tests assign
   * that to StartActivity.adModel before building the screen under test.
   */
  private static AdModel everyNetworkOn() {
    Robolectric.buildActivity(StartActivity.class).setup();
    return StartActivity.adModel;
  }

  /**
   * Returns the class name of the next activity the given one started, and throws a
   * NullPointerException if none was started.
   */
  private static String started(ShadowActivity activity) {
    return activity.getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void homeControlsOpenTheWallpaperAndSettingsScreens() {
    // The home controls must work both without ad settings and with them.
    for (AdModel adModel : new AdModel[] {null, everyNetworkOn()}) {
      StartActivity.adModel = adModel;
      FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
      home.transButton.performClick();
      assertEquals(MainActivity.class.getName(), started(shadowOf(home)));
      home.settingButton.performClick();
      assertEquals(WalkAroundSettings.class.getName(), started(shadowOf(home)));
    }
  }

  @Test
  public void homeAdsShowTheLoadedNativeAdAndAskAgainWhenAnInterstitialCloses() {
    StartActivity.adModel = everyNetworkOn();
    FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
    d3_2 ad = new d3_2("Home ad", "Body", "Install", null, null, null, 3.0, null);
    // The listener is called directly with an ad whose headline is checked below, so no network
    // load is needed.
    new NativeAdLoadedListener(home).a(ad);
    FrameLayout container = home.findViewById(R.id.native_admob_container);
    assertEquals(1, container.getChildCount());
    assertSame(ad, home.nativeAd);
    assertEquals("Home ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());

    int[] requests = {0, 0};
    // The listener's a(int) and onError each count a reply to a reload; exactly one each shows
    // that closing each interstitial starts one new request.
    home.adMobInterstitial.a(new h1.b_2() {
      @Override
      public void a(int errorCode) {
        requests[0]++;
      }
    });
    home.fbInterstitial.setAdListener(new InterstitialAdListener() {
      public void onInterstitialDismissed(Ad ad) {}
      public void onAdLoaded(Ad ad) {}
      public void onError(Ad ad, AdError error) {
        requests[1]++;
      }
    });
    // Simulates the AdMob interstitial closing and the Facebook one being dismissed.
    new InterstitialEventListener(home).a();
    new FbInterstitialListener(home).onInterstitialDismissed(home.fbInterstitial);
    assertEquals(1, requests[0]);
    assertEquals(1, requests[1]);
  }

  @Test
  public void wallpaperScreenShowsALoadedFacebookNativeAd() {
    StartActivity.adModel = everyNetworkOn();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The container starts empty, so the single child afterwards is the rendered ad.
    assertEquals(0, main.nativeAdContainer.getChildCount());
    new MyApplication.FbNativeAdListener(main.nativeAdContainer).onAdLoaded(new NativeAd(main, "placement"));
    assertEquals(1, main.nativeAdContainer.getChildCount());
    assertTrue(main.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
  }

  @Test
  public void withCameraGrantedEachControlOpensTheChooserForItsOwnService() {
    // A fresh AdModel keeps every ad switch at 0 and every id null.
    StartActivity.adModel = new AdModel();
    // Granting CAMERA beforehand lets each control go straight to the chooser.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.transButton.performClick();
    assertChooserFor(MyTransparentWallpaperService.class, shadowOf(main).getNextStartedActivity());
    main.mirrorButton.performClick();
    assertChooserFor(MyMirrorWallpaperService.class, shadowOf(main).getNextStartedActivity());
  }

  private static void assertChooserFor(Class<?> service, Intent intent) {
    assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
    // The chooser names the service through this extra, which must point at this app's class for
    // that service.
    ComponentName component = intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
    assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), service), component);
  }

  @Test
  public void withCameraRefusedNothingIsOpened() {
    StartActivity.adModel = new AdModel();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // No permission was granted here, so the mirror control must start Dexter's permission
    // activity instead of the chooser.
    main.mirrorButton.performClick();
    Intent dexter = shadowOf(main).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());

    DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
    ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
    // Cleared so that the check below sees only activities started after the refusal.
    shadowOf(main).clearNextStartedActivities();
    request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    // Idling the main looper runs any work the refusal posted before the test checks that nothing
    // was started.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(main).getNextStartedActivity());
    assertTrue(request.isFinishing());
  }

  @Test
  public void eachEngineShowsItsCameraWhileVisible() {
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    // The back camera is id 0 and the front camera is id 1; the transparent service must open 0
    // and the mirror service must open 1.
    ShadowCamera.addCameraInfo(0, back);
    ShadowCamera.addCameraInfo(1, front);
    assertEngineShows(0, Robolectric.setupService(MyTransparentWallpaperService.class));
    assertEngineShows(1, Robolectric.setupService(MyMirrorWallpaperService.class));
    // A device whose only camera faces front gives it id 0.
    ShadowCamera.clearCameraInfo();
    ShadowCamera.addCameraInfo(0, front);
    assertEngineShows(0, Robolectric.setupService(MyMirrorWallpaperService.class));
  }

  private static void assertEngineShows(int cameraId, WallpaperService service) {
    WallpaperService.Engine engine = service.onCreateEngine();
    // The engine is not attached by the framework here, so a caller on the main looper with a
    // callback that does nothing is set by reflection before onCreate.
    ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mCaller",
        new HandlerCaller(service, Looper.getMainLooper(), msg -> {}, true));
    engine.onCreate(engine.getSurfaceHolder());

    // Becoming visible must open the expected camera, turn its display to 90, preview into the
    // engine's own holder and start previewing.
    engine.onVisibilityChanged(true);
    Camera camera = ReflectionHelpers.getField(engine, "camera");
    assertEquals(cameraId, ShadowCamera.getLastOpenedCameraId());
    assertEquals(90, shadowOf(camera).getDisplayOrientation());
    assertSame(ReflectionHelpers.getField(engine, "holder"), shadowOf(camera).getPreviewDisplay());
    assertTrue(shadowOf(camera).isPreviewing());

    // Becoming hidden must release the camera and clear the engine's reference to it.
    engine.onVisibilityChanged(false);
    assertTrue(shadowOf(camera).isReleased());
    assertNull(ReflectionHelpers.getField(engine, "camera"));
  }
}
