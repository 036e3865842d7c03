package com.weather.forcast.accurate.weatherlive.ui.lockscreen.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Job 1425, scheduled by WeatherUtils.startScreenStateService where a background service may not
 * be started: keeps the screen-state receiver of ScreenStateService registered while it runs.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ScreenSateJobService extends JobService {

    private BroadcastReceiver mScreenStateReceiver;

    @Override
    public boolean onStartJob(JobParameters params) {
        if (mScreenStateReceiver == null) {
            mScreenStateReceiver = ScreenStateService.registerScreenStateReceiver(this);
        }
        // true keeps the job running after this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        unregister();
        // true asks the scheduler to run the job again, so the receiver returns.
        return true;
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    private void unregister() {
        if (mScreenStateReceiver != null) {
            unregisterReceiver(mScreenStateReceiver);
            mScreenStateReceiver = null;
        }
    }
}
