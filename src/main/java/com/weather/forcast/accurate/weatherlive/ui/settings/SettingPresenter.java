/*
 * Keeps the settings screen and stored preferences in step through DatabaseHelper. initData reads
 * every saved value and hands it to the attached SettingMvp view. Each toggle or unit setter
 * writes the new value back. For features backed by a service or a scheduled notification, the
 * setter also starts or cancels that work before saving the flag. Unit and time setters re-read
 * the stored object first, so changing one field keeps the others.
 */
package com.weather.forcast.accurate.weatherlive.ui.settings;

import android.content.Context;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.notification.helper.TimeSettings;
import com.weather.forcast.accurate.weatherlive.todays.WeatherNewsHelper;
import com.weather.forcast.accurate.weatherlive.todays.data.NewsWork;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class SettingPresenter extends BasePresenter<SettingMvp> {
    /**
     * Cached unit settings, overwritten by initData and by each unit setter; the setters re-read
     * the database rather than trusting this copy.
     */
    private AppUnits mAppUnits;
    private Context mContext;
    private DatabaseHelper mDataHelper;
    /**
     * Assigned only in initData; the time setters edit fresh copies from the database and leave
     * this field untouched.
     */
    private TimeSettings mTimeSettings;

    /**
     * Builds its own DatabaseHelper over the given context, and the same context is later used to
     * start and stop services.
     */
    public SettingPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    /**
     * All values are read before the view check, so the cached units and times are filled even
     * with no view attached; the view then gets units first, then switch states.
     */
    public void initData() {
        mTimeSettings = mDataHelper.getTimeSettings();
        mAppUnits = mDataHelper.getUnitSetting();
        boolean lockscreen = mDataHelper.isLockScreen();
        boolean weathernew = mDataHelper.isWeatherNews();
        boolean dailynotification = mDataHelper.isDailyNotification();
        boolean temperaturenotification = mDataHelper.isTemperatureNotification();
        boolean ongoingnotification = mDataHelper.isOnGoingNotification();
        boolean rainandsnownotification = mDataHelper.isRainAndSnowNotification();
        boolean livewallpaper = mDataHelper.isLiveWallpaper();
        if (getMvpView() != null) {
            getMvpView().setUnitForViews(mAppUnits);
            // Arguments follow the order of setUpViews, where the ongoing flag comes third, ahead
            // of the daily one, unlike the order of the reads above.
            getMvpView().setUpViews(lockscreen, weathernew, ongoingnotification, dailynotification, temperaturenotification, rainandsnownotification,  mTimeSettings,livewallpaper);
        }
    }

    public void onOffBlurWallpaper(boolean isBlur) {
        mDataHelper.setBlurTransformationWallpaper(isBlur);
    }

    public void onOffLockScreen(boolean isOnLockScreen) {
        DebugLog.logd("onOffLockScreen");
        // When enabled, the screen-state service starts with the lock-screen action; when
        // disabled, it is stopped; either way the flag is saved afterwards.
        if (isOnLockScreen) {
            WeatherUtils.startScreenStateService(mContext, "ACTION_LOCK_SCREEN");
        } else {
            WeatherUtils.stopScreenStateService(mContext);
        }
        mDataHelper.setLockScreen(isOnLockScreen);
    }

    public void onOffWeatherNews(boolean newState) {
        DebugLog.logd("onOffWeatherNews");
        // The state is stored twice, through WeatherNewsHelper and in the database.
        WeatherNewsHelper.saveStateShowWeatherNews(mContext, newState);
        mDataHelper.setWeatherNews(newState);
        // Turned off, the queued news goes too; MainPresenter.initJob queues it again when on.
        if (!newState) NewsWork.cancelNewsJob(mContext);
    }

    public void setDistanceUnit(String distanceunit) {
        // Re-reads stored units so only distance changes and other fields keep their saved values,
        // then writes the whole object back; the pressure, temperature and wind speed setters
        // repeat this for their own field.
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.distance = distanceunit;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setOnOffDailyNotification(boolean isOnDailyNoti) {
        // Turning on reschedules both daily notifications from the stored times via the two time
        // setters, which save them back unchanged; turning off cancels with one call; the flag is
        // saved last.
        if (isOnDailyNoti) {
            TimeSettings timeSettings = mDataHelper.getTimeSettings();
            setTimeOnDailyNotificationMorning(timeSettings.hourMorning,  timeSettings.minuteMorning);
            setTimeOnDailyNotificationAfterNoon(timeSettings.hourAfternoon,timeSettings.minuteAfternoon);
        } else {
            NotificationHelper.cancelDailyNotification();
        }
        mDataHelper.setDailyNotification(isOnDailyNoti);
    }

    public void setOnOffLiveWallpaper(boolean isLiveWallpaper) {
        mDataHelper.setLiveWallpaper(isLiveWallpaper);
    }

    public void setOnOffOngoingNotification(boolean isOnOngoingNoti) {
        if (isOnOngoingNoti) {
            NotificationHelper.startOngoingNotificationService(mContext);
        } else {
            NotificationHelper.cancelOngoingNotification(mContext);
        }
        mDataHelper.setOngoingNotification(isOnOngoingNoti);
    }

    public void setOnOffPrecipitationNotification(boolean isOnPrecipitationNoti) {
        if (isOnPrecipitationNoti) {
            NotificationHelper.startPrecipitationNotification();
        } else {
            NotificationHelper.cancelPrecipitationNotification();
        }
        mDataHelper.setPrecipitationNotification(isOnPrecipitationNoti);
    }

    public void setOnOffTemperatureNotification(boolean isOnTemperatureNoti) {
        if (isOnTemperatureNoti) {
            NotificationHelper.startTemperatureNotification();
        } else {
            NotificationHelper.cancelTemperatureNotification();
        }
        mDataHelper.setTemperatureNotification(isOnTemperatureNoti);
    }

    public void setPressureUnit(String pressureunit) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.pressure = pressureunit;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setTemperatureUnit(String temperatureunit) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.temperature = temperatureunit;
        mDataHelper.setSettingUnit(mAppUnits);
    }

    public void setTimeOnDailyNotificationAfterNoon(int hourAfternoon, int minuteAfternoon) {
        // Starts from the stored times so the morning fields survive, replaces only the afternoon
        // hour and minute, saves, then schedules; no range check happens here.
        TimeSettings timeSettings = mDataHelper.getTimeSettings();
        timeSettings.hourAfternoon = hourAfternoon;
        timeSettings.minuteAfternoon = minuteAfternoon;
        mDataHelper.setTimeSettings(timeSettings);
        NotificationHelper.startDailyNotificationAfterNoon( hourAfternoon,minuteAfternoon);
    }

    /**
     * Same steps as the afternoon setter, with the morning fields replaced and the afternoon ones
     * kept.
     */
    public void setTimeOnDailyNotificationMorning(int hourMorning, int minuteMorning){
        TimeSettings timeSettings = mDataHelper.getTimeSettings();
        timeSettings.hourMorning = hourMorning;
        timeSettings.minuteMorning = minuteMorning;
        mDataHelper.setTimeSettings(timeSettings);
        NotificationHelper.startDailyNotificationMorning(hourMorning, minuteMorning);
    }

    public void setWindSpeedUnit(String windspeedunit) {
        mAppUnits = mDataHelper.getUnitSetting();
        mAppUnits.windspeed = windspeedunit;
        mDataHelper.setSettingUnit(mAppUnits);
    }
}
