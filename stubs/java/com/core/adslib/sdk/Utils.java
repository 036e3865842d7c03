// Stand-in for com.core.adslib.sdk.Utils from the maker's ads library (not served by any registry, not in this
// project): the "loading ads" dialog shown before an interstitial.
package com.core.adslib.sdk;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Helpers of the ads library.
 */
public class Utils {

    private static ProgressDialog dialogLoadingAds;

    public static void showDialogLoadingAds(AppCompatActivity activity) {
        dismissDialogLoadingAds();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialogLoadingAds = new ProgressDialog(activity);
        dialogLoadingAds.setMessage(activity.getString(com.google.android.gms.basecore.R.string.loading_ads));
        dialogLoadingAds.setCancelable(false);
        dialogLoadingAds.show();
    }

    public static void dismissDialogLoadingAds() {
        if (dialogLoadingAds != null && dialogLoadingAds.isShowing()) {
            dialogLoadingAds.dismiss();
        }
        dialogLoadingAds = null;
    }
}
