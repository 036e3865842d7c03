// Stand-in for com.core.adslib.sdk.openbeta.AdsTestUtils from the maker's ads library (not served by any registry,
// not in this project): the remote ad settings. Ad networks are not here, so no placement has a network, no ad
// unit id is given and no popup is due.
package com.core.adslib.sdk.openbeta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/**
 * Ad settings per placement. getFlagAds gives the network of each slot (0 = none, 1 Google, 2 Facebook,
 * 3 and 4 the shared preloads); here every slot is 0. A popup count of 0 means the popup never shows.
 */
public class AdsTestUtils {

    /**
     * Slots 0 to 8 of getFlagAds, as AdManager reads them.
     */
    private static final int FLAG_SLOTS = 9;
    private static final String FACEBOOK_APP_PACKAGE = "com.facebook.katana";

    private static boolean isAdsTest = false;
    private static boolean isForceShowOpenBeta = false;

    public static void setIsAdsTest(boolean adsTest) {
        isAdsTest = adsTest;
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean forceShow) {
        isForceShowOpenBeta = forceShow;
    }

    public static void logs(String tag, String message) {
        if (isAdsTest) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void logs(String message) {
        logs("AdsTestUtils", message);
    }

    /**
     * The purchase state the app handed to AppOpenManager.setIap.
     */
    public static boolean isInAppPurchase(Context context) {
        AppOpenManager appOpenManager = BaseOpenApplication.getAppOpenManager();
        return appOpenManager != null && appOpenManager.isIap();
    }

    public static boolean isCheckFacebookAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static PublisherAdRequest getDefaultPublisherAdRequest(Context context) {
        return new PublisherAdRequest.Builder().build();
    }

    public static int[] getFlagAds(Context context) {
        return new int[FLAG_SLOTS];
    }

    public static int getCount_preview_camera(Context context) {
        return 0;
    }

    public static int getCount_preview_back(Context context) {
        return 0;
    }

    public static int getCount_editor(Context context) {
        return 0;
    }

    public static int getCount_discard(Context context) {
        return 0;
    }

    public static int getCount_search(Context context) {
        return 0;
    }

    /**
     * Seconds between two popups.
     */
    public static int getAdstime_delay(Context context) {
        return 0;
    }

    /**
     * Milliseconds the loading dialog stays before a popup.
     */
    public static int getAdsshow_delay(Context context) {
        return 0;
    }

    /**
     * 1 shows a popup at once, other values after the loading dialog.
     */
    public static int getIsNormalPopinapp(Context context) {
        return 1;
    }

    public static String[] getBannerHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getBannerOtherAds(Context context) {
        return new String[0];
    }

    public static String[] getBannerExitAds(Context context) {
        return new String[0];
    }

    public static String[] getBannerFbHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getBannerFbOtherAds(Context context) {
        return new String[0];
    }

    public static String[] getBannerFbExitAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeTopHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeBottomHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeExitAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeOtherAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeFbTopHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeFbBottomHomeAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeFbExitAds(Context context) {
        return new String[0];
    }

    public static String[] getNativeFbOtherAds(Context context) {
        return new String[0];
    }

    public static String[] getPopInAppAds(Context context) {
        return new String[0];
    }

    public static String[] getPopInAppFbAds(Context context) {
        return new String[0];
    }
}
