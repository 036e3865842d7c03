/*
 * Background work queued through JobIntentService: for each queued intent it builds a
 * NewsDataPresenter on the application context, attaches itself as that presenter's NewsDataMvp
 * view and calls initData. The showNews callback then receives an address id, passes it with the
 * service context to NewsActivity.getStartIntent and stops the service.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.todays.view.NewsActivity;

public class GetNewsDataService extends JobIntentService implements NewsDataMvp {

    /**
     * JobIntentService requires every enqueueWork call for this service class to use the same job
     * id, so this value must stay fixed.
     */
    private static final int JOB_ID = 1;

    private NewsDataPresenter mPresenter;
    private Context mContext;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, GetNewsDataService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service itself is kept as the context that showNews hands to NewsActivity.
        mContext = this;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // A new presenter is built for each queued intent; the intent's contents are never read,
        // so every run does the same work.
        mPresenter = new NewsDataPresenter(getApplicationContext());
        mPresenter.attachView(this);
        DebugLog.logd("onHandleWork");
        mPresenter.initData();
    }

    @Override
    public void showNews(long addressId) {
        DebugLog.logd("showNews");
        NewsActivity.getStartIntent(mContext,addressId);
        // The service stops itself once the news has been started.
        stopSelf();
    }
}
