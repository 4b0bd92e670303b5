package misazo.livewallpaper.transparentscreenwallpaper.activity;

import android.content.Context;
import android.content.Intent;

import misazo.livewallpaper.transparentscreenwallpaper.mainact.ExitActivity;
import misazo.livewallpaper.transparentscreenwallpaper.mainact.MyApplication;

/**
 * Back on the start, home and wallpaper screens opens the exit screen.
 */
public class BackPressHandler {
  public static void handle() {
    Context context = MyApplication.instance;
    context.startActivity(new Intent(context, ExitActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
