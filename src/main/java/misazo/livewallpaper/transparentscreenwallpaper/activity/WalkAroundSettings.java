/*
 * Preference screen built from R.xml.settings, plus helpers that return the default shared
 * preferences and build the keys under which each camera's values are stored.
 */
package misazo.livewallpaper.transparentscreenwallpaper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import misazo.livewallpaper.transparentscreenwallpaper.R;

/**
 * Settings screen: the camera and the rotation correction, kept in the default preferences.
 */
public class WalkAroundSettings extends PreferenceActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
  }

  public static SharedPreferences getPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Keys look like "camera1 preview size"; the indexed form appends "#" and the index, as in
   * "camera1 supported focus mode#0".
   */
  public static String getCameraKey(int cameraId, String name) {
    return "camera" + cameraId + " " + name;
  }

  public static String getIndexedCameraKey(int cameraId, String name, int index) {
    return getCameraKey(cameraId, name) + "#" + index;
  }
}
