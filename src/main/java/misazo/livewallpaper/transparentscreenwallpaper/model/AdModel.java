package misazo.livewallpaper.transparentscreenwallpaper.model;

/**
 * The ad settings read from the config database: a switch per network (1 is on) and the unit ids.
 */
public class AdModel {
  private int isAdmobEnable;
  private int isfbEnable;
  private String adMobAppID;
  private String adMobNative;
  private String adMobInter;
  private String fbNative;
  private String fbInter;
  private String appnext;

  public int getIsAdmobEnable() {
    return isAdmobEnable;
  }

  public int getIsfbEnable() {
    return isfbEnable;
  }

  public String getAdMobAppID() {
    return adMobAppID;
  }

  public String getAdMobNative() {
    return adMobNative;
  }

  public String getAdMobInter() {
    return adMobInter;
  }

  public String getFbNative() {
    return fbNative;
  }

  public String getFbInter() {
    return fbInter;
  }

  public String getAppnext() {
    return appnext;
  }
}
