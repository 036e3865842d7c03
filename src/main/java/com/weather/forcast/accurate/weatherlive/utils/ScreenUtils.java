/*
 * Reads display measurements in pixels: window width and height, density, status bar height, full
 * physical height, and whether the system shows a navigation bar. Each method that takes a context
 * returns 0 for a null context instead of throwing. The metric reads query the default display
 * through the WindowManager service.
 */
package com.weather.forcast.accurate.weatherlive.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

  /**
   * The private constructor keeps this static helper from being instantiated.
   */
  private ScreenUtils() {
  }

  /**
   * Get screen width
   *
   * @param context Context Application
   * @return Screen width pixels unit
   */
  public static int getScreenWidth(Context context) {
    if (context == null) {
      return 0;
    }

    // getMetrics reports the area available to the app, which can be smaller than the physical
    // screen.
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  public static int getScreenHeight(Context context) {
    if (context == null) {
      return 0;
    }

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    return metrics.heightPixels;
  }

  /**
   * The dp-to-pixel scale factor, where 2.0 means 24 dp is 48 px.
   */
  public static float getDensity(Context context) {
    if (context == null) {
      return 0;
    }

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    return metrics.density;
  }

  public static int getStatusBarHeight(Context context) {
    if (context == null) {
      return 0;
    }
    int result = 0;
    // Looks up the framework's status_bar_height dimension by name. An id of 0 means it was not
    // found, so the result stays 0.
    int resourceId = context.getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static int getRealScreenHeight(Context context) {
    if (context == null) {
      return 0;
    }

    int mScreenHeight = 0;
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    // On API 17 and later, getRealMetrics overwrites the same object with the full display size,
    // including system decorations. Older versions keep the getMetrics height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      wm.getDefaultDisplay().getRealMetrics(metrics);
    }
    mScreenHeight = metrics.heightPixels;

    return mScreenHeight;
  }

  public static boolean hasNavBar(Resources resources) {
    // False when the framework has no config_showNavigationBar resource (id 0); otherwise returns
    // its stored value.
    int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    return id > 0 && resources.getBoolean(id);
  }
}
