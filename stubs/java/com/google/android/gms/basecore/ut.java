// Stand-in for com.google.android.gms.basecore.ut from the maker's basecore library (not served by any registry,
// not in this project): purchase state, network check, analytics and a loading dialog for the ad controller.
package com.google.android.gms.basecore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.utility.UtilsLib;

/**
 * Static helpers of the basecore library.
 */
public class ut {

    private static ProgressDialog currentProgress;

    /**
     * No store is reachable here, so the app counts as unpaid.
     */
    public static boolean isAppPurchased(Context context) {
        return false;
    }

    public static boolean isConnectInternet(Activity activity) {
        return UtilsLib.isNetworkConnect(activity);
    }

    /**
     * Analytics are not here; the action is only logged.
     */
    public static void sendCustomAction(String category, String action) {
        Log.d("ut", "sendCustomAction " + category + " " + action);
    }

    public static void showProgress(Activity activity, String message) {
        dismissCurrentProgress();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        currentProgress = new ProgressDialog(activity);
        currentProgress.setMessage(message);
        currentProgress.setCancelable(false);
        currentProgress.show();
    }

    public static void dismissCurrentProgress() {
        if (currentProgress != null && currentProgress.isShowing()) {
            currentProgress.dismiss();
        }
        currentProgress = null;
    }
}
