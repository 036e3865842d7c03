/*
 * Presenter with its own DatabaseHelper for the icon-set setting. It stores a chosen index and
 * tells the attached view and icon observers, reads the stored index back for the view, and
 * forwards icon updates to the view.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import android.content.Context;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.utils.ConstantObserver;

public class IconSetPresenter extends BasePresenter<IconSetMvp> {
    private Context mContext;
    private DatabaseHelper mDataHelper;

    public IconSetPresenter(Context context) {
        this.mContext = context;
        this.mDataHelper = new DatabaseHelper(context);
    }

    /**
     * The view is told only when attached, but observers are notified either way, after the index
     * is saved.
     */
    public void applyIconSet(int position) {
        DebugLog.logd("applyIconSet :: " + position);
        mDataHelper.setTypeIconSet(position);
        if (getMvpView() != null) {
            getMvpView().setPositionChecked(position);
        }
        ConstantObserver.publisherIcon.notifyObservers();
    }

    public void initData() {
        int type = mDataHelper.getTypeIconSet();
        if (this.getMvpView() != null) {
            this.getMvpView().setPositionChecked(type);
        }
    }

    @Override
    public void updateIcon() {
        super.updateIcon();
        if (this.getMvpView() != null) {
            this.getMvpView().updateIconSet();
        }
    }
}
