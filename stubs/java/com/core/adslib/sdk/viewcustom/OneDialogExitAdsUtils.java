// Stand-in for com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils from the maker's ads library (not served by
// any registry, not in this project): the exit dialog. Its ad is not here; the dialog itself asks and lets the
// activity finish.
package com.core.adslib.sdk.viewcustom;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Exit dialog of one activity: OK finishes the activity, Cancel stays.
 */
public class OneDialogExitAdsUtils implements LifecycleObserver {

    private final Activity mActivity;
    private AlertDialog mDialog;

    /**
     * The ad unit id is not used, as the ad network is not here.
     */
    public OneDialogExitAdsUtils(Activity activity, Lifecycle lifecycle, String adId) {
        mActivity = activity;
        lifecycle.addObserver(this);
    }

    public void showDialog() {
        if (mActivity.isFinishing() || (mDialog != null && mDialog.isShowing())) {
            return;
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    mActivity.finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
        mDialog.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
