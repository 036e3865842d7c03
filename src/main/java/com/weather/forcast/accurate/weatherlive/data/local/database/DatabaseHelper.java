/*
 * Gives one access point to the greenDAO session for stored addresses and weather snapshots, and
 * to the preferences helper for user settings. A weather snapshot is stored as a tree: the
 * currently row, optional quality rows, and hourly and daily headers with their item rows. The
 * weather row is written last and points to each part by id. Reading a full forecast back means
 * loading the weather row, then refilling its hourly and daily lists by those ids through
 * getHourlyDailyWeatherObservable. Settings are read and written under fixed string keys, and
 * object settings are looked up with a Gson type token and replaced by a new default object when
 * absent. Several setters also post bus events, notify observers, restart the ongoing notification
 * service or refresh widgets, so other screens react to the change.
 */
package com.weather.forcast.accurate.weatherlive.data.local.database;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.eventbus.Event;
import com.weather.forcast.accurate.weatherlive.data.eventbus.MessageEvent;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.AppFeatures;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.address.AddressDao;
import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDayDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHourDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Quality;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityData;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityDataDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.model.weather.WeatherDao;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.notification.helper.TimeSettings;
import com.weather.forcast.accurate.weatherlive.utils.ConstantObserver;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

/**
 * No state is kept beyond the three fields, so separate instances read and write the same stored
 * data. Only isExistAddress is synchronized, and its lock is held on this instance.
 */
public class DatabaseHelper {

    private Context mContext;
    private DaoSession mDaoSession;
    private PreferencesHelper mPreferencesHelper;

    /**
     * The context is kept for every preference read and write, and for starting the notification
     * service and refreshing widgets, so it must stay usable for as long as this helper is used.
     */
    public DatabaseHelper(Context context) {
        this.mContext = context;
        mPreferencesHelper = new PreferencesHelper(context);
        mDaoSession = ApplicationModules.getInstances().getDaoSession();
    }

    /**
     * greenDAO's unique() throws when more than one row matches, and the catch turns that into
     * null as well. shouldReplaceCurrentAddress then reads it as having no current address and
     * returns true.
     */
    private Address getCurrentAddress() {
        try {
            return mDaoSession.getAddressDao().queryBuilder()
                    .where(AddressDao.Properties.IsCurrentAddress.eq(true)).unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tags each day item with its parent daily row id before writing it, which is how
     * getListDataDailyWeather finds it again. Items are written with insertOrReplace, so an item
     * whose primary key already exists overwrites the stored row. daily.data must not be null.
     */
    private void saveListDataDailyWeather(Long idDaily, Daily daily) {
        AbstractDao<DataDay, Long> DAO = mDaoSession.getDataDayDao();
        for (DataDay item : daily.data) {
            item.setDailyId(idDaily);
            DAO.insertOrReplace(item);
        }
    }

    /**
     * Works the same as the daily version, but for hour items, keyed by the hourly row id that
     * getListDataHourWeather later queries.
     */
    private void saveListDataHourlyWeather(Long idHourly, Hourly daily) {
        AbstractDao<DataHour, Long> DAO = mDaoSession.getDataHourDao();
        for (DataHour item : daily.data) {
            item.setHourlyId(idHourly);
            DAO.insertOrReplace(item);
        }
    }

    /**
     * Deletes every row flagged as current in one transaction, not just the first. Failures are
     * logged and swallowed, so callers carry on as if the delete succeeded.
     */
    public void deleteCurrentAddress() {
        try {
            List<Address> list = mDaoSession.getAddressDao().queryBuilder()
                    .where(AddressDao.Properties.IsCurrentAddress.eq(true)).list();
            mDaoSession.getAddressDao().deleteInTx(list);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Loads by primary key and returns greenDAO's result directly, which is null when no row has
     * that id.
     */
    public Address getAddressById(long id) {
        return mDaoSession.getAddressDao().load(id);
    }

    /**
     * like() is given the name with no wildcards added, so % or _ inside the name act as SQL
     * wildcards. Otherwise the match is a whole-string pattern match. Returns the first match, or
     * null when nothing matches or the query fails.
     */
    public Address getAddressWithName(String nameAddress) {
        try {
            Query<Address> query = mDaoSession.getAddressDao().queryBuilder()
                    .where(AddressDao.Properties.Formatted_address.like(nameAddress)).build();
            List<Address> list = query.list();
            if (!CollectionUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * When nothing is stored or it cannot be read, a fresh default object is returned but not
     * saved. Changes to it therefore persist only through setAppFeatures.
     */
    public AppFeatures getAppFeatures() {
        AppFeatures appFeatures;
        Type type = new TypeToken<AppFeatures>() {
        }.getType();
        appFeatures = (AppFeatures) mPreferencesHelper.getObjectSPR("KEY_APP_FEATURE", type, mContext);
        if (appFeatures == null) {
            appFeatures = new AppFeatures();
        }
        return appFeatures;
    }

    /**
     * Observable.create defers the database reads until subscription. The passed weather object
     * itself is changed, with its hourly and daily lists replaced by stored rows. Because the list
     * queries return an empty list on failure, onError comes mainly from a weather whose hourly or
     * daily part is null.
     */
    public Observable<Weather> getHourlyDailyWeatherObservable(Weather weather) {
        return Observable.create(observable -> {
            try {
                weather.getHourly().data = getListDataHourWeather(weather.getHourlyId());
                weather.getDaily().data = getListDataDailyWeather(weather.getDailyId());
                observable.onNext(weather);
                observable.onComplete();
            } catch (Exception e) {
                observable.onError(e);
            }
        });
    }


    /**
     * greenDAO stores the boolean flag as 1 or 0, so descending order puts the current-location
     * address first. The order of the remaining addresses is not set. Any query failure yields an
     * empty list.
     */
    public List<Address> getListAddressLocation() {
        try {
            return mDaoSession.getAddressDao().queryBuilder().orderDesc(AddressDao.Properties.IsCurrentAddress).build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns only the addresses not flagged as current, or an empty list on failure.
     */
    public List<Address> getListAddressWithOutCurrentLocation() {
        try {
            return mDaoSession.getAddressDao().queryBuilder().where(AddressDao.Properties.IsCurrentAddress.eq(false)).build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the day items whose DailyId equals the given id, or an empty list if the query
     * fails.
     */
    public List<DataDay> getListDataDailyWeather(Long dailyId) {
        try {
            return mDaoSession.getDataDayDao().queryBuilder()
                    .where(DataDayDao.Properties.DailyId.eq(dailyId)).build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the hour items whose HourlyId equals the given id, or an empty list if the query
     * fails.
     */
    public List<DataHour> getListDataHourWeather(Long hourlyId) {
        try {
            return mDaoSession.getDataHourDao().queryBuilder()
                    .where(DataHourDao.Properties.HourlyId.eq(hourlyId)).build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Time-machine hours are found by both the address name pattern and the TimeMachine value.
     * Rows saved by the normal forecast path are not matched unless they happen to share both
     * values.
     */
    public List<DataHour> getListDataHourlyTimeMachineWeather(String nameAdderss, Long timeAddress) {
        try {
            return mDaoSession.getDataHourDao().queryBuilder().where(
                    DataHourDao.Properties.Formatter_address.like(nameAdderss),
                    DataHourDao.Properties.TimeMachine.eq(timeAddress)).build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * With current location enabled, the first row of the current-first list is the current
     * address when one exists, else some other address. With it disabled, only non-current
     * addresses are considered. Returns null when the chosen list is empty.
     */
    public Address getNewAddress() {
        List<Address> list;
        if (isEnableCurrentLocation()) {
            list = getListAddressLocation();
        } else {
            list = getListAddressWithOutCurrentLocation();
        }
        if (list != null && !list.isEmpty()) {
            Address address = list.get(0);
            return address;
        }
        return null;
    }

    /**
     * Returns an empty QualityData instead of null when no row matches or the query fails, so
     * callers can read its fields without a null check.
     */
    public QualityData getQualityData(long id) {
        try {
            Query<QualityData> query = mDaoSession.getQualityDataDao().queryBuilder().where(
                    QualityDataDao.Properties.Id.eq(id)).build();
            List<QualityData> list = query.list();
            if (!CollectionUtils.isEmpty(list))
                return list.get(0);
        } catch (Exception e) {
            return new QualityData();
        }
        return new QualityData();
    }

    /**
     * The whole TimeSettings object is stored under this one key, the same key setTimeSettings
     * writes. A missing value gives a default object that is not saved.
     */
    public TimeSettings getTimeSettings() {
        TimeSettings timeSettings;
        Type type = new TypeToken<TimeSettings>() {
        }.getType();
        timeSettings = (TimeSettings) mPreferencesHelper.getObjectSPR("TIME_HOUR_NOTIFICATION_MORNING", type, mContext);
        if (timeSettings == null) {
            timeSettings = new TimeSettings();
        }
        return timeSettings;
    }

    /**
     * Defaults to 0 when no icon set was chosen. The ongoing notification type below defaults to
     * 1.
     */
    public int getTypeIconSet() {
        return mPreferencesHelper.getIntIconSet("KEY_TYPE_ICONSET", mContext, 0);
    }

    public int getTypeOngoingNotification() {
        return mPreferencesHelper.getIntTypeOngoingNotification("KEY_TYPE_ONGOING_NOTIFICATION", mContext, 1);
    }

    public AppUnits getUnitSetting() {
        AppUnits appUnits;
        Type type = new TypeToken<AppUnits>() {
        }.getType();
        appUnits = (AppUnits) mPreferencesHelper.getObjectSPR("KEY_APP_UNITS", type, mContext);
        if (appUnits == null) {
            appUnits = new AppUnits();
        }
        return appUnits;
    }

    /**
     * insertWeatherData uses this to find the previous snapshot for an address name before writing
     * a new one. Matching uses the same LIKE rules as getAddressWithName.
     */
    public Weather getWeatherWithAddressName(String name) {
        try {
            Query<Weather> query = mDaoSession.getWeatherDao().queryBuilder().where(
                    WeatherDao.Properties.AddressFormatted.like(name)).build();
            List<Weather> list = query.list();
            if (!CollectionUtils.isEmpty(list)) {
                return list.get(0);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The arguments are passed to insertWeatherData in swapped order. Giving an address there
     * makes it replace an older weather row stored under the same name.
     */
    public void insertAddress(Address address, Weather weather) {
        insertWeatherData(weather, address);
    }

    /**
     * With no address, no older row is looked up or removed, but the child rows and the weather
     * row are still written.
     */
    public void insertWeatherData(Weather weather) {
        insertWeatherData(weather, null);
    }

    public boolean isBlurWallpaper() {
        return mPreferencesHelper.getBooleanSPR("IS_BLUR_WALLPAPER", true, mContext);
    }

    public boolean isDailyNotification() {
        return mPreferencesHelper.getBooleanSPR("KEY_DAILY_NOTIFICATION", true, mContext);
    }

    /**
     * Defaults to true, so getNewAddress prefers the current-location address until the user turns
     * this off.
     */
    public boolean isEnableCurrentLocation() {
        return mPreferencesHelper.getBooleanSPR("KEY_ENABLE_CURRENT_LOCATION", true, mContext);
    }

    /**
     * A query failure reads as not existing. Names are compared with LIKE, so a stored name
     * matching the given pattern counts as a match.
     */
    public synchronized boolean isExistAddress(Address address) {
        try {
            Query<Address> query = mDaoSession.getAddressDao().queryBuilder().where(
                    AddressDao.Properties.Formatted_address.like(address.formatted_address)).build();
            List<Address> list = query.list();
            return !list.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isFirstInstallApp() {
        return mPreferencesHelper.getBooleanSPR("FIRST_INSTALL_APPS", true, mContext);
    }

    public boolean isLiveWallpaper() {
        return mPreferencesHelper.getBooleanSPR("KEY_LIVE_WALLPAPER", false, mContext);
    }

    public boolean isLockScreen() {
        return mPreferencesHelper.getBooleanSPR("IS_LOCK_SCREEN", false, mContext);
    }

    public boolean isOnGoingNotification() {
        return mPreferencesHelper.getBooleanSPR("KEY_ONGOING_NOTIFICATION", false, mContext);
    }

    public boolean isRainAndSnowNotification() {
        return mPreferencesHelper.getBooleanSPR("KEY_PRECIPITATION_NOTIFICATION", false, mContext);
    }

    public boolean isTemperatureNotification() {
        return mPreferencesHelper.getBooleanSPR("KEY_TEMPERATURE_NOTIFICATION", true, mContext);
    }

    public boolean isWeatherNews() {
        return mPreferencesHelper.getBooleanSPR("IS_WEATHER_NEWS", true, mContext);
    }

    /**
     * Deferred like the read observable. On success it emits the same weather object, which now
     * carries the foreign ids set during the save. Exceptions from the inserts reach onError.
     */
    public Observable<Weather> observableSaveWeatherData(Weather weather) {
        return Observable.create(observable -> {
            try {
                insertWeatherData(weather);
                observable.onNext(weather);
                observable.onComplete();
            } catch (Exception e) {
                observable.onError(e);
            }
        });
    }

    /**
     * A null address is ignored. Only the address row is deleted, and the event is posted after
     * the delete, so subscribers that reload the list no longer see it.
     */
    public void removeAddress(Address address) {
        if (address == null)
            return;
        mDaoSession.getAddressDao().delete(address);
        EventBus.getDefault().post(new MessageEvent(Event.EVENT_DELETE_ADDRESS));
    }

    /**
     * The old current rows are deleted before the new address is inserted. That way a new address
     * carrying the current flag is not removed by the delete. insertWeatherData writes the address
     * again with insertOrReplace, which rewrites the same row.
     */
    public void replaceCurrentAddress(Address address, Weather weather) {
        deleteCurrentAddress();
        mDaoSession.getAddressDao().insertOrReplace(address);
        insertWeatherData(weather, address);
    }

    /**
     * Earlier rows for the same name and value are deleted first, so hours from an earlier request
     * do not mix with the new list. The value passed as idAddress is written to TimeMachine, and
     * that is the key the lookup uses.
     */
    public void saveListDataHourlyTimeMachineWeather(List<DataHour> list, String name, long idAddress) {
        AbstractDao<DataHour, Long> DAO = mDaoSession.getDataHourDao();
        DAO.deleteInTx(getListDataHourlyTimeMachineWeather(name, idAddress));
        for (DataHour item : list) {
            item.setTimeMachine(idAddress);
            item.setFormatter_address(name);
            DAO.insertOrReplace(item);
        }
    }

    /**
     * The object is saved before observers are notified, so any observer that reads getAppFeatures
     * sees the new value.
     */
    public void setAppFeatures(AppFeatures appFeatures) {
        mPreferencesHelper.saveObjectSPR(appFeatures, "KEY_APP_FEATURE", mContext);
        ConstantObserver.publisherAppFeature.notifyObservers();
    }

    public void setBlurTransformationWallpaper(boolean value) {
        mPreferencesHelper.setBooleanSPR("IS_BLUR_WALLPAPER", value, mContext);
    }

    public void setDailyNotification(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_DAILY_NOTIFICATION", value, mContext);
    }

    /**
     * The value is saved first so the event handlers, the restarted service and the refreshed
     * widgets all read the new setting. The service is restarted only while the ongoing
     * notification is turned on.
     */
    public void setEnableCurrentLocation(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_ENABLE_CURRENT_LOCATION", value, mContext);
        EventBus.getDefault().post(new MessageEvent(Event.EVENT_ON_OFF_CURRENT_LOCATION));
        if (isOnGoingNotification())
            NotificationHelper.startOngoingNotificationService(mContext);
        WeatherUtils.refreshWidgets(mContext);
    }

    public void setFirstInstallApp(boolean value) {
        mPreferencesHelper.setBooleanSPR("FIRST_INSTALL_APPS", value, mContext);
    }

    public void setLiveWallpaper(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_LIVE_WALLPAPER", value, mContext);
    }

    public void setLockScreen(boolean value) {
        mPreferencesHelper.setBooleanSPR("IS_LOCK_SCREEN", value, mContext);
    }

    public void setOngoingNotification(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_ONGOING_NOTIFICATION", value, mContext);
    }

    public void setPrecipitationNotification(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_PRECIPITATION_NOTIFICATION", value, mContext);
    }

    /**
     * Follows the same order as setEnableCurrentLocation: save, notify unit observers, restart the
     * ongoing notification only if it is on, then refresh widgets.
     */
    public void setSettingUnit(AppUnits units) {
        mPreferencesHelper.saveObjectSPR(units, "KEY_APP_UNITS", mContext);
        ConstantObserver.publisherUnit.notifyObservers();
        if (isOnGoingNotification())
            NotificationHelper.startOngoingNotificationService(mContext);
        WeatherUtils.refreshWidgets(mContext);
    }

    public void setTemperatureNotification(boolean value) {
        mPreferencesHelper.setBooleanSPR("KEY_TEMPERATURE_NOTIFICATION", value, mContext);
    }

    public void setTimeSettings(TimeSettings timeSettings) {
        mPreferencesHelper.saveObjectSPR(timeSettings, "TIME_HOUR_NOTIFICATION_MORNING", mContext);
    }

    public void setTypeIconSet(int value) {
        mPreferencesHelper.setIntIconSet("KEY_TYPE_ICONSET", value, mContext);
    }

    public void setTypeOngoingNotification(int value) {
        mPreferencesHelper.setIntTypeOngoingNotification("KEY_TYPE_ONGOING_NOTIFICATION", value, mContext);
    }

    public void setWeatherNews(boolean value) {
        mPreferencesHelper.setBooleanSPR("IS_WEATHER_NEWS", value, mContext);
    }

    /**
     * With no current address stored, this always returns true, and the new address is not read.
     * Otherwise both points go to WeatherUtils.isDistanceBetweenPoints, and its result is returned
     * as is. The provider strings only label the Location objects. The address must not be null
     * once a current address exists.
     */
    public boolean shouldReplaceCurrentAddress(Address address) {
        Address currentAddress = getCurrentAddress();
        if (currentAddress == null) {
            return true;
        } else {
            Location pointNew = new Location("pointNew");
            pointNew.setLatitude(address.latitude);
            pointNew.setLongitude(address.longitude);

            Location pointAfter = new Location("pointAfter");
            pointAfter.setLatitude(currentAddress.latitude);
            pointAfter.setLongitude(currentAddress.longitude);
            return WeatherUtils.isDistanceBetweenPoints(pointNew, pointAfter);
        }
    }

    /**
     * Writes the address when one is given, then all child rows of the weather, and the weather
     * row last, so that it carries every foreign id set on it along the way.
     */
    private void insertWeatherData(Weather weather, Address address) {
        AbstractDao<Weather, Long> weatherDAO = mDaoSession.getWeatherDao();
        // Only one weather row is kept per address name: when an address is given, an older one
        // found by name is removed before the new one is written.
        if (address != null) {
            mDaoSession.getAddressDao().insertOrReplace(address);
            Weather weatherWithAddressName = getWeatherWithAddressName(address.getFormatted_address());
            if (weatherWithAddressName != null) {
                weatherDAO.deleteByKey(weatherWithAddressName.getId());
            }
        }

        // The row id returned by insertOrReplace becomes the weather's currentlyId, linking the
        // two rows.
        Long idCurrently = mDaoSession.getCurrentlyDao().insertOrReplace(weather.currently);
        weather.setCurrentlyId(idCurrently);

        AbstractDao<Quality, Long> qualityDAO = mDaoSession.getQualityDao();
        Quality quality = weather.aqicn_data;
        AbstractDao<QualityData, Long> qualityDataDAO = mDaoSession.getQualityDataDao();
        // Quality is optional. If it is absent, no quality rows are written. If it exists but has
        // no data, its row is written but the weather's qualityId is not set, so the weather keeps
        // any quality id it already had.
        if (qualityDAO != null && quality != null && qualityDataDAO != null) {
            Long idQuality = qualityDAO.insertOrReplace(quality);
            QualityData qualityData = quality.data;
            if (qualityData != null) {
                qualityData.setQualityId(idQuality);
                qualityDataDAO.insertOrReplace(qualityData);
                weather.setQualityId(idQuality);
            }
        }

        AbstractDao<Hourly, Long> hourlyDao = mDaoSession.getHourlyDao();
        Hourly hourly = weather.hourly;
        // Unlike quality, hourly and daily are not checked for null. A weather without them fails
        // here or in the item loop, after the currently and quality rows have already been
        // written.
        Long idHourly = hourlyDao.insertOrReplace(hourly);
        saveListDataHourlyWeather(idHourly, hourly);
        weather.setHourlyId(idHourly);

        AbstractDao<Daily, Long> dailyDao = mDaoSession.getDailyDao();
        Daily daily = weather.daily;
        // The daily header is written before its items so each item can be tagged with the
        // header's new id. The id is set on the weather just before the weather row is saved.
        Long idDaily = dailyDao.insertOrReplace(daily);
        saveListDataDailyWeather(idDaily, daily);
        weather.setDailyId(idDaily);
        weatherDAO.insertOrReplace(weather);
    }
}
