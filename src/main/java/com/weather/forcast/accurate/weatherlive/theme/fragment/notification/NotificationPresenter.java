package com.weather.forcast.accurate.weatherlive.theme.fragment.notification;

import android.content.Context;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

/**
 * Keeps the chosen ongoing-notification type in DatabaseHelper and shows it as the checked row.
 */
public class NotificationPresenter extends BasePresenter<ThemeNotificationMvp> {
    private DatabaseHelper mDataHelper;
    private Context mContext;

    public NotificationPresenter(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(context);
    }

    public int getPositionChecked() {
        return mDataHelper.getTypeOngoingNotification();
    }

    public void initData() {
        // The stored type is one above the row index: a stored 3 checks row 2.
        int position = mDataHelper.getTypeOngoingNotification() - 1;
        if (getMvpView() != null) {
            getMvpView().setPositionChecked(position);
        }
    }

    /**
     * The type is saved whether or not ongoing notifications are enabled, before the service
     * starts, so the restarted notification shows it. The service starts only when they are
     * enabled, and the toast tells the user which case applied.
     */
    public void setPushOngoingNotification(int position) {
        // lưu xuống db
        mDataHelper.setTypeOngoingNotification(position);
        if (mDataHelper.isOnGoingNotification()) {
            // start service
            NotificationHelper.startOngoingNotificationService(mContext);
            UtilsLib.showToast(mContext, mContext.getResources().getString(R.string.lbl_apply_successfully));
        } else {
            // no start service
            UtilsLib.showToast(mContext, mContext.getResources().getString(R.string.lbl_you_need_enable));
        }

        // Same offset as initData: the row checked is the stored value minus one.
        if (getMvpView() != null) {
            getMvpView().setPositionChecked(position - 1);
        }
    }
}
