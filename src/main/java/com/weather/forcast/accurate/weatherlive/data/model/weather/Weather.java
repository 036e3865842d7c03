/*
 * Stores one place's weather: the plain fields map one-to-one onto WeatherDao's columns, while the
 * four parts (currently, hourly, daily, air quality) are linked only through id columns. Once
 * WeatherDao attaches a DaoSession, each part getter loads its row by id on first use and caches
 * it. The matching setter records the part's id and marks it resolved, so id, object and cache
 * stay in step. Reading the public part fields directly skips that loading.
 */
package com.weather.forcast.accurate.weatherlive.data.model.weather;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;

/**
 * The weather of one place, also parsed whole from a forecast response (latitude, longitude,
 * timezone, offset, currently, hourly, daily). One row per address name is kept; its parts are
 * rows of their own, joined by currentlyId, hourlyId, dailyId and qualityId.
 */
public class Weather {

    /**
     * Null until the row is inserted; WeatherDao.updateKeyAfterInsert then writes the SQLite row
     * id here, and WeatherDao.hasKey tests it.
     */
    private Long id;
    public String addressFormatted;
    public String latitude;
    public String longitude;
    private String timezone;
    public String offset;
    /**
     * A primitive long, so it defaults to 0 when never set and maps to a NOT NULL column.
     */
    private long updatedTime;
    public String url_wallpaper;
    /**
     * These four ids are what the lazy getters load from; a null id means no linked part and the
     * getter returns whatever object is held.
     */
    private Long currentlyId;
    private Long hourlyId;
    private Long dailyId;
    private Long qualityId;

    public Weather() {
    }

    /**
     * WeatherDao.readEntity calls this with arguments in column order 0 to 11; the part objects
     * and resolved keys stay null, so the first getter call loads each part.
     */
    public Weather(Long id, String addressFormatted, String latitude, String longitude, String timezone, String offset, long updatedTime, String url_wallpaper, Long currentlyId, Long hourlyId, Long dailyId, Long qualityId) {
        this.id = id;
        this.addressFormatted = addressFormatted;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.offset = offset;
        this.updatedTime = updatedTime;
        this.url_wallpaper = url_wallpaper;
        this.currentlyId = currentlyId;
        this.hourlyId = hourlyId;
        this.dailyId = dailyId;
        this.qualityId = qualityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddressFormatted() {
        return addressFormatted;
    }

    public void setAddressFormatted(String addressFormatted) {
        this.addressFormatted = addressFormatted;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUrl_wallpaper() {
        return url_wallpaper;
    }

    public void setUrl_wallpaper(String url_wallpaper) {
        this.url_wallpaper = url_wallpaper;
    }

    public Long getCurrentlyId() {
        return currentlyId;
    }

    public void setCurrentlyId(Long currentlyId) {
        this.currentlyId = currentlyId;
    }

    public Long getHourlyId() {
        return hourlyId;
    }

    public void setHourlyId(Long hourlyId) {
        this.hourlyId = hourlyId;
    }

    public Long getDailyId() {
        return dailyId;
    }

    public void setDailyId(Long dailyId) {
        this.dailyId = dailyId;
    }

    public Long getQualityId() {
        return qualityId;
    }

    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
    }

    /**
     * Public part fields: reading them directly after a database load gives null, because only the
     * getters fill them from the ids.
     */
    public Currently currently;
    public Hourly hourly;
    public Daily daily;
    public Quality aqicn_data;

    /** Used to resolve the parts by their ids; set when the entity is loaded or saved. */
    private transient DaoSession daoSession;
    /**
     * Each resolved key records the id its cached part was loaded for; once the id changes (for
     * example through setCurrentlyId), the mismatch makes the next getter call load again.
     */
    private transient Long currently__resolvedKey;
    private transient Long hourly__resolvedKey;
    private transient Long daily__resolvedKey;
    private transient Long aqicn_data__resolvedKey;

    /**
     * To-one relations: a saved Weather loads each part by its id on first access; one that was
     * never saved returns the part as it was set or parsed.
     */
    public Currently getCurrently() {
        // The id is read once into a local so the check and the load use the same value; the load
        // runs outside the lock, and only the assignment is synchronized. Example: currentlyId 5
        // and a null resolved key loads row 5 and sets the key to 5, and later calls return the
        // cached object. If row 5 is missing, null is cached under key 5 and not loaded again.
        Long __key = this.currentlyId;
        if (daoSession != null && __key != null && !__key.equals(currently__resolvedKey)) {
            Currently currentlyNew = daoSession.getCurrentlyDao().load(__key);
            synchronized (this) {
                currently = currentlyNew;
                currently__resolvedKey = __key;
            }
        }
        return currently;
    }

    public void setCurrently(Currently currently) {
        synchronized (this) {
            this.currently = currently;
            // A part that has not been inserted has a null id, so currentlyId becomes null; insert
            // the part first for the link to be stored. The resolved key is set too, so the getter
            // keeps this object instead of reloading it.
            currentlyId = currently == null ? null : currently.getId();
            currently__resolvedKey = currentlyId;
        }
    }

    /**
     * Same lazy load as getCurrently, keyed by hourlyId.
     */
    public Hourly getHourly() {
        Long __key = this.hourlyId;
        if (daoSession != null && __key != null && !__key.equals(hourly__resolvedKey)) {
            Hourly hourlyNew = daoSession.getHourlyDao().load(__key);
            synchronized (this) {
                hourly = hourlyNew;
                hourly__resolvedKey = __key;
            }
        }
        return hourly;
    }

    public void setHourly(Hourly hourly) {
        synchronized (this) {
            this.hourly = hourly;
            hourlyId = hourly == null ? null : hourly.getId();
            hourly__resolvedKey = hourlyId;
        }
    }

    /**
     * Same lazy load as getCurrently, keyed by dailyId.
     */
    public Daily getDaily() {
        Long __key = this.dailyId;
        if (daoSession != null && __key != null && !__key.equals(daily__resolvedKey)) {
            Daily dailyNew = daoSession.getDailyDao().load(__key);
            synchronized (this) {
                daily = dailyNew;
                daily__resolvedKey = __key;
            }
        }
        return daily;
    }

    public void setDaily(Daily daily) {
        synchronized (this) {
            this.daily = daily;
            dailyId = daily == null ? null : daily.getId();
            daily__resolvedKey = dailyId;
        }
    }

    /**
     * Same lazy load as getCurrently, keyed by qualityId through the Quality DAO.
     */
    public Quality getAqicn_data() {
        Long __key = this.qualityId;
        if (daoSession != null && __key != null && !__key.equals(aqicn_data__resolvedKey)) {
            Quality aqicn_dataNew = daoSession.getQualityDao().load(__key);
            synchronized (this) {
                aqicn_data = aqicn_dataNew;
                aqicn_data__resolvedKey = __key;
            }
        }
        return aqicn_data;
    }

    public void setAqicn_data(Quality aqicn_data) {
        synchronized (this) {
            this.aqicn_data = aqicn_data;
            qualityId = aqicn_data == null ? null : aqicn_data.getId();
            aqicn_data__resolvedKey = qualityId;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // WeatherDao.attachEntity sets this; while it is null, every part getter returns only what
        // was set or parsed.
        this.daoSession = daoSession;
    }
}
