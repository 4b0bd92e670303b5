/*
 * Checks the camera settings and preview code against Robolectric's shadow cameras. It covers a
 * choice made on the settings screen, the display and preview rotations, the preview size rule and
 * its stored choice, the one-time caching of supported values, and the preview's open, resize and
 * release cycle. Each test starts from two registered cameras and reads the same default
 * preferences that the settings screen writes.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.ListPreference;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.activity.WalkAroundSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * The settings screen's own preference store, so values written here are the ones CameraSettings
   * reads.
   */
  private final SharedPreferences preferences = WalkAroundSettings.getPreferences(context);

  @Before
  public void cameras() {
    // Cleared first so that ids 0 and 1 below are the only cameras.
    ShadowCamera.clearCameraInfo();
    // Orientations other than the code's defaults (back 90, front 270) show that the info is read.
    addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 270);
    addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 90);
  }

  private static void addCamera(int id, int facing, int orientation) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = facing;
    info.orientation = orientation;
    ShadowCamera.addCameraInfo(id, info);
  }

  /**
   * The sizes are width, height pairs, so an odd count makes sizes[i + 1] run past the end. The
   * parameters come back unapplied, so a caller that needs them on the camera passes them to
   * setParameters.
   */
  private static Camera.Parameters withPreviewSizes(Camera camera, int... sizes) {
    Camera.Parameters params = camera.getParameters();
    shadowOf(params).initSupportedPreviewSizes();
    for (int i = 0; i < sizes.length; i += 2) {
      shadowOf(params).addSupportedPreviewSize(sizes[i], sizes[i + 1]);
    }
    return params;
  }

  @Test
  public void aChoiceOnTheSettingsScreenReachesTheCameraSettings() {
    WalkAroundSettings settings = Robolectric.buildActivity(WalkAroundSettings.class).setup().get();
    assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, CameraSettings.getCameraId(context));
    ((ListPreference) settings.findPreference(context.getString(R.string.key_cameraid))).setValue("1");
    ((ListPreference) settings.findPreference(context.getString(R.string.key_correct_rotation))).setValue("90");
    assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, CameraSettings.getCameraId(context));
    // Camera 0's orientation of 270 plus the 90 correction is 360, which comes out as 0.
    assertEquals(0, new CameraSettings(context, 0).getDisplayRotation(Surface.ROTATION_0));
  }

  @Test
  public void displayAndPreviewRotationsOfTheBackAndFrontCamera() {
    CameraSettings back = new CameraSettings(context, 0);
    CameraSettings front = new CameraSettings(context, 1);
    // The back camera's expectations fit orientation minus display degrees: 270 - 0 = 270, 270 -
    // 270 = 0, and for the preview 270 - 90 = 180.
    assertEquals(270, back.getDisplayRotation(Surface.ROTATION_0));
    assertEquals(0, back.getDisplayRotation(Surface.ROTATION_270));
    assertEquals(180, back.getPreviewRotation(Surface.ROTATION_90));
    // The front camera's display rotation is mirrored, its preview rotation is not.
    assertEquals(270, front.getDisplayRotation(Surface.ROTATION_0));
    // The mirrored front numbers are 360 - (90 + 0) = 270 and 360 - (90 + 90) = 180; its preview
    // adds instead, 90 + 90 = 180.
    assertEquals(180, front.getDisplayRotation(Surface.ROTATION_90));
    assertEquals(180, front.getPreviewRotation(Surface.ROTATION_90));

    preferences.edit().putString(context.getString(R.string.key_correct_rotation), "180").commit();
    // With the 180 correction each expectation moves by 180 modulo 360: the back display goes from
    // 270 to 90, the front display from 270 to 90, and the front preview is 90 + 0 + 180 = 270.
    assertEquals(90, back.getDisplayRotation(Surface.ROTATION_0));
    assertEquals(90, front.getDisplayRotation(Surface.ROTATION_0));
    assertEquals(270, front.getPreviewRotation(Surface.ROTATION_0));
  }

  @Test
  public void previewSizeIsTheDisplaySizeElseTheClosestRatioAndIsKept() {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // Portrait: the camera's width runs along the display's height.
    int width = metrics.heightPixels;
    int height = metrics.widthPixels;
    // The exact display size is among the choices, so it must win over 640x480.
    Camera.Parameters exact = withPreviewSizes(Camera.open(0), 640, 480, width, height);
    new CameraSettings(context, 0).choosePreviewSize(exact);
    assertEquals(width, exact.getPreviewSize().width);
    assertEquals(height, exact.getPreviewSize().height);

    // The ratios are 4w/h, 2w/(2h+2) and w/3h; only the middle one is near the display's w/h, so
    // it is chosen even though no size matches exactly.
    Camera.Parameters closest = withPreviewSizes(Camera.open(1), width * 4, height, width * 2, height * 2 + 2, width, height * 3);
    new CameraSettings(context, 1).choosePreviewSize(closest);
    assertEquals(width * 2, closest.getPreviewSize().width);
    // The choice is kept as "WIDTHxHEIGHT" under the camera's "preview size" key.
    String kept = (width * 2) + "x" + (height * 2 + 2);
    assertEquals(kept, preferences.getString(WalkAroundSettings.getCameraKey(1, "preview size"), null));

    // A later choice for the same camera sets the kept size again, even though the new list offers
    // only w x h.
    Camera.Parameters next = withPreviewSizes(Camera.open(1), width, height);
    new CameraSettings(context, 1).choosePreviewSize(next);
    assertEquals(height * 2 + 2, next.getPreviewSize().height);
  }

  @Test
  public void supportedValuesAreCachedOncePerCameraAndType() {
    Camera camera = Camera.open(1);
    Camera.Parameters params = camera.getParameters();
    shadowOf(params).setSupportedFocusModes("auto", "fixed");
    // The current mode, fixed, is applied to the camera, so it is stored too, under the camera's
    // focus mode key.
    params.setFocusMode("fixed");
    camera.setParameters(params);
    CameraSettings settings = new CameraSettings(context, 1);
    settings.cacheSupportedValues(camera, "supported focus mode");
    // A second call after the list changes to infinity must leave the values stored by the first
    // call in place.
    shadowOf(params).setSupportedFocusModes("infinity");
    camera.setParameters(params);
    settings.cacheSupportedValues(camera, "supported focus mode");

    assertEquals("auto", preferences.getString(WalkAroundSettings.getIndexedCameraKey(1, "supported focus mode", 0), null));
    assertEquals("fixed", preferences.getString(WalkAroundSettings.getIndexedCameraKey(1, "supported focus mode", 1), null));
    assertEquals("fixed", preferences.getString(
        WalkAroundSettings.getCameraKey(1, context.getString(R.string.key_focus_mode)), null));
    assertNull(preferences.getString(WalkAroundSettings.getIndexedCameraKey(0, "supported focus mode", 0), null));
    assertNull(preferences.getString(WalkAroundSettings.getIndexedCameraKey(1, "supported flash mode", 0), null));
  }

  @Test
  public void previewOpensTheCameraTakesTheLargestSizeThatFitsAndReleasesIt() {
    SurfaceHolder holder = new SurfaceView(context).getHolder();
    CameraPreview preview = new CameraPreview(holder, context);
    // surfaceCreated must open a camera, point its preview at this holder and start previewing.
    preview.surfaceCreated(holder);
    Camera camera = preview.camera;
    assertTrue(shadowOf(camera).isPreviewing());
    // So that the first surface change stops the running preview before setting its size.
    assertTrue(CameraPreview.previewStarted);
    assertSame(holder, shadowOf(camera).getPreviewDisplay());
    assertEquals(90, shadowOf(camera).getDisplayOrientation());

    camera.setParameters(withPreviewSizes(camera, 320, 240, 800, 600, 640, 480, 720, 200));
    // In a 700x500 surface, 800x600 and 720x200 are too wide; of 320x240 and 640x480, the larger
    // one, 640x480, is taken.
    preview.surfaceChanged(holder, 0, 700, 500);
    assertEquals(640, camera.getParameters().getPreviewSize().width);
    // previewStarted is static and shared by every CameraPreview; it must be true again once the
    // resized preview runs.
    assertTrue(CameraPreview.previewStarted);

    preview.surfaceDestroyed(holder);
    assertTrue(shadowOf(camera).isReleased());
    assertNull(preview.camera);
  }
}
