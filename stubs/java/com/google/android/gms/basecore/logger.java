// Stand-in for com.google.android.gms.basecore.logger from the maker's basecore library (not served by any
// registry, not in this project): the ad unit ids per placement. Ad networks are not here, so every list is empty.
package com.google.android.gms.basecore;

import android.app.Application;
import android.content.Context;

/**
 * Ad unit ids of each placement, tried in order by the app's ad helpers. No ad network is reachable here, so each
 * list is empty and the helpers end on their "ids run out" path.
 */
public class logger {

    private static final String[] NO_IDS = new String[0];

    /**
     * Told when an interstitial is closed, or when none was shown.
     */
    public interface OnAdsCloseListenner {
        void onAdsClose();
    }

    public static String[] getAdmob_banner_home0(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getadmob_banner_other1(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_banner_exit2(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_native_bottomhome4(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_native_setting5(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_native_other6(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_popup_openapp7(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_popup_out9(Application application) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_new12(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getAdmob_page13(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_banner_home0(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_banner_other1(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_banner_exit2(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_native_tophome3(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_native_bottomhome4(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_native_other6(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_popup_inapp8(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_new12(Context context) {
        return NO_IDS.clone();
    }

    public static String[] getFb_page13(Context context) {
        return NO_IDS.clone();
    }
}
