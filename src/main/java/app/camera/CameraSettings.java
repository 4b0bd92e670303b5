/*
 * Works out camera rotation angles and preview settings for one camera id and keeps them in shared
 * preferences. The two rotation methods look up the camera's mounting orientation through
 * reflection, falling back to fixed angles. They combine it with the display rotation and a user
 * correction read from preferences. choosePreviewSize reuses a stored "WxH" size, or picks one
 * from the display metrics and stores it, so later calls take the stored path.
 * cacheSupportedValues writes a camera's supported option list and current value to preference
 * keys, once per type.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.activity.WalkAroundSettings;

public class CameraSettings {

    public Context context;
    public SharedPreferences preferences;
    public int cameraId;

    public CameraSettings(Context context, int cameraId) {
        this.context = context;
        this.preferences = WalkAroundSettings.getPreferences(context);
        this.cameraId = cameraId;
    }

    /**
     * Returns the angle for the camera's display orientation. Surface rotation constants are first
     * mapped to degrees; an unknown value leaves 0.
     */
    public int getDisplayRotation(int displayRotation) {
        int rotation = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0: rotation = 0; break;
            case Surface.ROTATION_90: rotation = 90; break;
            case Surface.ROTATION_180: rotation = 180; break;
            case Surface.ROTATION_270: rotation = 270; break;
        }

        Method getNumberOfCameras = null;
        Method getCameraInfo = null;
        Method addCallbackBuffer = null;
        Method setPreviewCallbackWithBuffer = null;
        Method previewEnabled = null;
        Method reconnect = null;
        Method open = null;
        try {
            // getCameraInfo is matched by name and by having two parameters. Any reflection
            // failure leaves it null, which selects the fallback angles below.
            Class<?> camcls = Class.forName("android.hardware.Camera");
            Method[] mtd = camcls.getMethods();
            for (int i = 0; i < mtd.length; i++) {
                String name = mtd[i].getName();
                try {
                    if (name.equals("addCallbackBuffer")) addCallbackBuffer = mtd[i];
                    else if (name.equals("setPreviewCallbackWithBuffer")) setPreviewCallbackWithBuffer = mtd[i];
                    else if (name.equals("previewEnabled")) previewEnabled = mtd[i];
                    else if (name.equals("reconnect")) reconnect = mtd[i];
                    else if (mtd[i].toGenericString().equals("public static android.hardware.Camera android.hardware.Camera.open(int)")) open = mtd[i];
                    else if (name.equals("getNumberOfCameras")) getNumberOfCameras = mtd[i];
                    else if (name.equals("getCameraInfo") && mtd[i].getParameterTypes().length == 2) getCameraInfo = mtd[i];
                } catch (Exception e) {
                }
            }
        } catch(Exception e) {
        }

        int camid = cameraId;
        CameraHelper.CameraInfo cameraInfo = null;
        if (getCameraInfo != null) {
            try {
                // A fresh Camera.CameraInfo is filled by the static getCameraInfo(cameraId, info)
                // call and its orientation field is read back; any exception leaves cameraInfo
                // null.
                Class<?> cameraInfcls = Class.forName("android.hardware.Camera$CameraInfo");
                Object cameraInfoObj = cameraInfcls.getConstructor().newInstance();
                getCameraInfo.invoke(null, camid, cameraInfoObj); 
                Field f_facing = cameraInfcls.getDeclaredField("facing");
                Field f_orientation = cameraInfcls.getDeclaredField("orientation");
                int facing = f_facing.getInt(cameraInfoObj);
                int orientation = f_orientation.getInt(cameraInfoObj);
                cameraInfo = new CameraHelper.CameraInfo();
                cameraInfo.orientation = orientation;
            } catch(Exception e) {
            }
        }

        // The user correction is stored as a string of degrees, defaulting to "0"; a non-numeric
        // value would make parseInt throw out of this method.
        int correctRotation = Integer.parseInt(preferences.getString(context.getString(R.string.key_correct_rotation), "0"));
        int result = 0;
        // cameraId is compared with the facing constants, as getCameraId returns them. For the
        // front camera the sum is mirrored: orientation 270, display at 90 and no correction give
        // (270+90)%360 = 0, then (360-0)%360 = 0. For any other id, orientation 90 at display
        // rotation 0 gives (90-0+0+360)%360 = 90.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = ((cameraInfo != null ? cameraInfo.orientation : 270) + rotation + correctRotation) % 360;
            result = (360 - result) % 360;
        } else {
            result = ((cameraInfo != null ? cameraInfo.orientation : 90) - rotation + correctRotation + 360) % 360;
        }     

        return result;
    }

    /**
     * Uses the same lookup and inputs as getDisplayRotation, but the front-camera branch adds the
     * display rotation without the mirroring step.
     */
    public int getPreviewRotation(int displayRotation) {
        int rotation = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0: rotation = 0; break;
            case Surface.ROTATION_90: rotation = 90; break;
            case Surface.ROTATION_180: rotation = 180; break; 
            case Surface.ROTATION_270: rotation = 270; break;
        }

        Method getNumberOfCameras = null;
        Method getCameraInfo = null;
        Method addCallbackBuffer = null;
        Method setPreviewCallbackWithBuffer = null;
        Method previewEnabled = null;
        Method reconnect = null;
        Method open = null;
        try {
            Class<?> camcls = Class.forName("android.hardware.Camera");
            Method[] mtd = camcls.getMethods();
            for (int i = 0; i < mtd.length; i++) {
                String name = mtd[i].getName();
                try {
                    if (name.equals("addCallbackBuffer")) addCallbackBuffer = mtd[i];
                    else if (name.equals("setPreviewCallbackWithBuffer")) setPreviewCallbackWithBuffer = mtd[i];
                    else if (name.equals("previewEnabled")) previewEnabled = mtd[i];
                    else if (name.equals("reconnect")) reconnect = mtd[i];
                    else if (mtd[i].toGenericString().equals("public static android.hardware.Camera android.hardware.Camera.open(int)")) open = mtd[i];
                    else if (name.equals("getNumberOfCameras")) getNumberOfCameras = mtd[i];
                    else if (name.equals("getCameraInfo") && mtd[i].getParameterTypes().length == 2) getCameraInfo = mtd[i];
                } catch (Exception e) {
                }
            }
        } catch(Exception e) {
        }

        int camid = cameraId;
        CameraHelper.CameraInfo cameraInfo = null;
        if (getCameraInfo != null) {
            try {
                Class<?> cameraInfcls = Class.forName("android.hardware.Camera$CameraInfo");
                Object cameraInfoObj = cameraInfcls.getConstructor().newInstance();
                getCameraInfo.invoke(null, camid, cameraInfoObj); 
                Field f_facing = cameraInfcls.getDeclaredField("facing");
                Field f_orientation = cameraInfcls.getDeclaredField("orientation");
                int facing = f_facing.getInt(cameraInfoObj);
                int orientation = f_orientation.getInt(cameraInfoObj);
                cameraInfo = new CameraHelper.CameraInfo();
                cameraInfo.orientation = orientation;
            } catch(Exception e) {
            }
        }

        int correctRotation = Integer.parseInt(preferences.getString(context.getString(R.string.key_correct_rotation), "0"));
        int result = 0;
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: orientation 270, display rotation 0 and no correction give
            // (270+0+0+360)%360 = 270, where getDisplayRotation would give 90.
            result = ((cameraInfo != null ? cameraInfo.orientation : 270) + rotation + correctRotation + 360) % 360;
        } else {
            result = ((cameraInfo != null ? cameraInfo.orientation : 90) - rotation + correctRotation + 360) % 360;
        }     

        return result;
    }

    /**
     * Only the stored string "1" selects the front camera; a missing or any other value gives the
     * back camera.
     */
    public static int getCameraId(Context context) {
        int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        SharedPreferences preferences = WalkAroundSettings.getPreferences(context);
        String valueCameraId = preferences.getString(context.getString(R.string.key_cameraid), "");
        if (valueCameraId.equals("1")) cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        return cameraId;
    }

    /**
     * Sets parms' preview size, preferring a previously stored choice for this camera id. A stored
     * value such as "1280x720" is split at the first 'x' into 1280 and 720, then applied without
     * being checked or saved again.
     */
    public void choosePreviewSize(Camera.Parameters parms) {
        String key_previewsize = WalkAroundSettings.getCameraKey(cameraId, "preview size");
        String previewsize = preferences.getString(key_previewsize, null);
        if (previewsize != null) {
            int index_x = previewsize.indexOf('x');
            parms.setPreviewSize(Integer.parseInt(previewsize.substring(0 ,index_x)), Integer.parseInt(previewsize.substring(index_x + 1)));
            return;
        }

        // 最適なプレビューサイズを探す
        Resources res = context.getResources();
        boolean isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT; // 縦向き?
        DisplayMetrics metrics = res.getDisplayMetrics();
        List<Camera.Size> sizes = parms.getSupportedPreviewSizes();
        if (sizes != null) {
            // 縦持ちor横持ちのうち自分が欲しい「ピッタリ」のサイズを探す
            int displayWidth = isPortrait ? metrics.heightPixels : metrics.widthPixels; // 横幅
            // In portrait the metrics are swapped, so a screen 1080 wide by 1920 high gives
            // displayWidth 1920 and displayHeight 1080.
            int displayHeight = isPortrait ? metrics.widthPixels : metrics.heightPixels; // 高さ
			boolean matchFound = false;
            // The loop does not stop on a match; a later entry of equal size just sets the same
            // size again.
            for (Camera.Size size : sizes) {
                if (size.width == displayWidth && size.height == displayHeight) {
					parms.setPreviewSize(size.width, size.height);
					matchFound = true;
                }
            }

            if (!matchFound) {
                // ピッタリサイズが無かった場合、近いサイズを探す
                // 理想のアスペクト比
                float optimalRatio = (float)displayWidth / displayHeight;
                float minDiff = Float.MAX_VALUE;
                int optimalWidth = 0;
                int optimalHeight = 0;
                // Picks the first size whose aspect ratio is closest to the display's. With
                // displayWidth 1920 and displayHeight 1080 (ratio about 1.778), 640x480 (1.333)
                // loses to 1280x720 (exact). Ties keep the earlier size because the comparison is
                // strict.
                for (Camera.Size size : sizes) {
                    float ratio = (float)size.width / size.height;
                    float diff = Math.abs(optimalRatio - ratio);
                    if (diff < minDiff) {
                        minDiff = diff;
                        optimalWidth = size.width;
                        optimalHeight = size.height;
                    }
                }

                // With an empty size list both values are still 0, so this sets 0x0.
                parms.setPreviewSize(optimalWidth, optimalHeight);
            }
        }

        // Whatever size parms now holds is stored as "WxH" so the next call returns early,
        // including a size it already had when no list was returned.
        SharedPreferences.Editor editor = preferences.edit();
        Camera.Size size = parms.getPreviewSize();
        editor.putString(key_previewsize, Integer.toString(size.width) + "x" + Integer.toString(size.height));
        editor.commit();
    }

    /**
     * Copies one option list and its current value into preferences for this camera id, once. If
     * indexed key 0 for the type already exists, nothing is done.
     */
    public void cacheSupportedValues(Camera camera, String type) {
        if (camera == null) return;
        SharedPreferences preferences = this.preferences;
        String key = WalkAroundSettings.getIndexedCameraKey(cameraId, type, 0);
        if (preferences.getString(key, null) != null) return;

        // Any exception in the block is swallowed; one thrown before commit discards every pending
        // write.
        try {
            // type -> supported value と選択されている値のキーを選ぶ
            List<String> supportedValues = null;
            String currentValue = null;
            int key_id = 0;
            SharedPreferences.Editor editor = this.preferences.edit();
            Camera.Parameters params = null;
            params = camera.getParameters();
            // Only the four listed type strings are known. Any other leaves supportedValues null,
            // so nothing is written, though the empty edit is still committed.
            if (type.equals("supported white balance")) {
                supportedValues = params.getSupportedWhiteBalance();
                key_id = R.string.key_white_balance;
                currentValue = params.getWhiteBalance();
            } else if (type.equals("supported color effect")) {
                supportedValues = params.getSupportedColorEffects();
                key_id = R.string.key_color_effect;
                currentValue = params.getColorEffect();
            } else if (type.equals("supported flash mode")) {
                supportedValues = params.getSupportedFlashModes();
                key_id = R.string.key_flash_mode;
                currentValue = params.getFlashMode();
            } else if (type.equals("supported focus mode")) {
                supportedValues = params.getSupportedFocusModes();
                key_id = R.string.key_focus_mode;
                currentValue = params.getFocusMode();
            }

            // 保存
            if (supportedValues != null) {
                // A null list writes nothing.
                int size = supportedValues.size();
                // Values go under keys indexed 0 to size-1. An empty list writes none, so key 0
                // stays absent and a later call queries the camera again, while the current value
                // is still stored.
                for (int i = 0; i < size; i++) {
                    key = WalkAroundSettings.getIndexedCameraKey(cameraId, type, i);
                    editor.putString(key, supportedValues.get(i));
                }
                // The current value is stored under the camera key for the matching setting's
                // resource string.
                key = WalkAroundSettings.getCameraKey(cameraId, context.getString(key_id));
                editor.putString(key, currentValue);
            }

            editor.commit();
        } catch (Exception e) {}
    }
}
