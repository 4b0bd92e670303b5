/*
 * Shows a screen whose two buttons open the system live wallpaper preview for either the
 * transparent or the mirror wallpaper service. On API 23 and above, each button first asks for
 * CAMERA through Dexter and opens the preview only if it is granted. Below API 23 the preview
 * opens directly. It also loads a Facebook native ad into a container when that network's flag is
 * 1, and writes "posi" = 1 to "myPrefs" each time it is created.
 */
package misazo.livewallpaper.transparentscreenwallpaper.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import misazo.livewallpaper.transparentscreenwallpaper.MyMirrorWallpaperService;
import misazo.livewallpaper.transparentscreenwallpaper.MyTransparentWallpaperService;
import misazo.livewallpaper.transparentscreenwallpaper.R;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.MyApplication;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.StartActivity;

public class MainActivity extends AppCompatActivity {
  public LinearLayout transButton, mirrorButton;
  public SharedPreferences prefs;
  public FrameLayout nativeAdContainer;
  public SharedPreferences.Editor prefsEditor;
  /**
   * Records which button was tapped last: true for mirror, false for transparent.
   */
  public boolean mirrorMode;

  @Override
  public void onBackPressed() {
    // As in the other screen, back presses go to BackPressHandler.handle() without calling the
    // superclass.
    BackPressHandler.handle();
  }

  /**
   * The rationale callback continues the request right away, so the system dialog appears with no
   * explanation from the app first.
   */
  public void requestTransparentWallpaper() {
    Dexter.withActivity(this).withPermissions(
            Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
      }

      public void onPermissionsChecked(MultiplePermissionsReport report) {
        // The preview opens only when CAMERA, the single permission requested, is granted; any
        // exception is printed and swallowed.
        if(report.areAllPermissionsGranted()){
          try{
            setTransparentWallpaper();
          }catch (Exception e){
            e.printStackTrace();
          }
        }
        // A permanently denied permission gets no message and no redirect to settings, so the tap
        // does nothing visible.
        if(report.isAnyPermissionPermanentlyDenied()) {}
      }
    }).withErrorListener(new PermissionRequestErrorListener() {
      public void onError(DexterError dexterError) {
        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
      }
    }).onSameThread().check();
  }

  /**
   * Works the same as requestTransparentWallpaper, except that a grant opens the mirror service
   * preview.
   */
  public void requestMirrorWallpaper() {
    Dexter.withActivity(this).withPermissions(
            Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
      }
      public void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report.areAllPermissionsGranted()){
          try {
            setMirrorWallpaper();
          }catch (Exception e){
            e.printStackTrace();
          }
        }
        if(report.isAnyPermissionPermanentlyDenied()) {
        }
      }
    }).withErrorListener(new PermissionRequestErrorListener() {
      public void onError(DexterError dexterError) {
        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
      }
    }).onSameThread().check();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_main);

    // The container is looked up only in this branch, so nativeAdContainer stays null when
    // Facebook ads are off.
    if (StartActivity.adModel.getIsfbEnable()==1){
      nativeAdContainer = findViewById(R.id.native_ad_container);
      MyApplication.loadNativeAd(this, nativeAdContainer,StartActivity.adModel.getFbNative());
    }

    transButton = findViewById(R.id.trans_live);
    mirrorButton = findViewById(R.id.mirror_live);
    transButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        mirrorMode = false;
        // API 23 (M) is where runtime permissions begin, so older versions skip the permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          requestTransparentWallpaper();
        } else {
          try{
            setTransparentWallpaper();
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      }
    });
    mirrorButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        mirrorMode = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          requestMirrorWallpaper();
        } else {
          try{
            setMirrorWallpaper();
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      }
    });
    // Runs on every create and overwrites "posi" with 1; apply() writes to disk asynchronously
    // without blocking the UI.
    prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
    prefsEditor = prefs.edit();
    prefsEditor.putInt("posi", 1);
    prefsEditor.apply();
  }
  @Override
  public void onResume() {
    super.onResume();
  }

  // Opens the system live wallpaper preview for the mirror wallpaper service
  public void setMirrorWallpaper() {
    try {
      // ComponentName is given the service's Java package and fully qualified class name, which
      // the chooser uses to pick the service to preview.
      String packageName = MyMirrorWallpaperService.class.getPackage().getName();
      String className = MyMirrorWallpaperService.class.getCanonicalName();
      Intent intent = new Intent();
      intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
      startActivity(intent);
    } catch (Exception e) {
      Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
  }

  // Opens the system live wallpaper preview for the transparent wallpaper service
  public void setTransparentWallpaper() {
    try {
      // Same steps as setMirrorWallpaper, pointed at the transparent service class.
      String packageName = MyTransparentWallpaperService.class.getPackage().getName();
      String className = MyTransparentWallpaperService.class.getCanonicalName();
      Intent intent = new Intent();
      intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
      intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(packageName, className));
      startActivity(intent);
    } catch (Exception e) {
      Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
  }
}
