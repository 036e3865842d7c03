package com.weather.forcast.accurate.weatherlive.data.model.address;

import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.model.weather.WeatherDao;

/**
 * A saved place. The id is given by the caller (the time it was made), not by the database.
 */
public class Address {

    public long id;
    public String formatted_address;
    public double latitude;
    public double longitude;
    public boolean isCurrentAddress;

    /** Used to resolve the place's weather; set when the entity is loaded or saved. */
    private transient DaoSession daoSession;

    public Address() {
    }

    public Address(long id, String formatted_address, double latitude, double longitude, boolean isCurrentAddress) {
        this.id = id;
        this.formatted_address = formatted_address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isCurrentAddress = isCurrentAddress;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean getIsCurrentAddress() {
        return isCurrentAddress;
    }

    public void setIsCurrentAddress(boolean isCurrentAddress) {
        this.isCurrentAddress = isCurrentAddress;
    }

    /**
     * The weather saved under this place's name (one row per name), or null when none is saved or
     * the place was never saved.
     */
    public Weather getWeather() {
        if (daoSession == null) {
            return null;
        }
        return daoSession.getWeatherDao().queryBuilder()
                .where(WeatherDao.Properties.AddressFormatted.eq(formatted_address))
                .limit(1).unique();
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
