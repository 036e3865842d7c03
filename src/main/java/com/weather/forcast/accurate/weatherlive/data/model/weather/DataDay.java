/*
 * Holds one day of forecast values as a mutable object. Its id and dailyId keys are nullable
 * Longs, its primitive numbers default to zero, and its Strings may be null. Daily.getData asks
 * the data-day DAO for the rows that match a Daily's id, so dailyId is what ties a DataDay to its
 * Daily's list. formatter_address is an extra String carried alongside the weather values. The
 * all-argument constructor fills every field at once, while the accessors read or change one field
 * at a time.
 */
package com.weather.forcast.accurate.weatherlive.data.model.weather;

/**
 * One day of a Daily list, in the forecast response's "daily.data" shape; its columns and their
 * order are those of DataDayDao.
 */
public class DataDay {

    /**
     * Null for an object built without an id, such as one created with the no-argument
     * constructor.
     */
    private Long id;
    private String formatter_address;
    /**
     * An object Long, so it can be null when the day belongs to no Daily; it is set separately
     * from id and does not change when id does.
     */
    private Long dailyId;
    /**
     * A long, like time and sunriseTime, while temperatureMinTime, temperatureMaxTime and
     * precipIntensityMaxTime are doubles and the two apparent-temperature times are Strings; keep
     * these types in mind when comparing or formatting times.
     */
    private long sunsetTime;
    private String icon;
    private String summary;
    private double temperatureMinTime;
    private double precipIntensityMaxTime;
    private double visibility;
    private double precipIntensity;
    /**
     * Stored as text, while the related precipIntensity is a double.
     */
    private String precipIntensityMax;
    private String ozone;
    private long time;
    private String apparentTemperatureMaxTime;
    private double temperatureMaxTime;
    private double pressure;
    private double cloudCover;
    private String apparentTemperatureMinTime;
    private double temperatureMin;
    private String precipType;
    private double dewPoint;
    private long sunriseTime;
    private double windSpeed;
    private double humidity;
    private double moonPhase;
    private double apparentTemperatureMax;
    private double windBearing;
    private String precipProbability;
    /**
     * Stored as text, while its counterpart apparentTemperatureMax is a double, so the two cannot
     * be compared without parsing.
     */
    private String apparentTemperatureMin;
    private double temperatureMax;
    /**
     * The only float field; every other measurement is a double.
     */
    private float uvIndex;

    /**
     * Leaves both keys null and every number at zero.
     */
    public DataDay() {
    }

    /**
     * Takes all 31 values in field order. Because arguments go by position, two neighbours of the
     * same type, such as temperatureMinTime and precipIntensityMaxTime, can be swapped without a
     * compile error, so callers must follow this order exactly.
     */
    public DataDay(Long id, String formatter_address, Long dailyId, long sunsetTime, String icon, String summary, double temperatureMinTime, double precipIntensityMaxTime, double visibility, double precipIntensity, String precipIntensityMax, String ozone, long time, String apparentTemperatureMaxTime, double temperatureMaxTime, double pressure, double cloudCover, String apparentTemperatureMinTime, double temperatureMin, String precipType, double dewPoint, long sunriseTime, double windSpeed, double humidity, double moonPhase, double apparentTemperatureMax, double windBearing, String precipProbability, String apparentTemperatureMin, double temperatureMax, float uvIndex) {
        this.id = id;
        this.formatter_address = formatter_address;
        this.dailyId = dailyId;
        this.sunsetTime = sunsetTime;
        this.icon = icon;
        this.summary = summary;
        this.temperatureMinTime = temperatureMinTime;
        this.precipIntensityMaxTime = precipIntensityMaxTime;
        this.visibility = visibility;
        this.precipIntensity = precipIntensity;
        this.precipIntensityMax = precipIntensityMax;
        this.ozone = ozone;
        this.time = time;
        this.apparentTemperatureMaxTime = apparentTemperatureMaxTime;
        this.temperatureMaxTime = temperatureMaxTime;
        this.pressure = pressure;
        this.cloudCover = cloudCover;
        this.apparentTemperatureMinTime = apparentTemperatureMinTime;
        this.temperatureMin = temperatureMin;
        this.precipType = precipType;
        this.dewPoint = dewPoint;
        this.sunriseTime = sunriseTime;
        this.windSpeed = windSpeed;
        this.humidity = humidity;
        this.moonPhase = moonPhase;
        this.apparentTemperatureMax = apparentTemperatureMax;
        this.windBearing = windBearing;
        this.precipProbability = precipProbability;
        this.apparentTemperatureMin = apparentTemperatureMin;
        this.temperatureMax = temperatureMax;
        this.uvIndex = uvIndex;
    }

    /**
     * Null until an id is assigned by the constructor or by setId.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFormatter_address() {
        return formatter_address;
    }

    public void setFormatter_address(String formatter_address) {
        this.formatter_address = formatter_address;
    }

    public Long getDailyId() {
        return dailyId;
    }

    /**
     * A Daily whose list was already loaded keeps that list, since Daily.getData queries only
     * while its list is null.
     */
    public void setDailyId(Long dailyId) {
        this.dailyId = dailyId;
    }

    /**
     * Zero when unset, as with every primitive field here, so an unset value cannot be told apart
     * from a real value of zero.
     */
    public long getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(long sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getTemperatureMinTime() {
        return temperatureMinTime;
    }

    public void setTemperatureMinTime(double temperatureMinTime) {
        this.temperatureMinTime = temperatureMinTime;
    }

    public double getPrecipIntensityMaxTime() {
        return precipIntensityMaxTime;
    }

    public void setPrecipIntensityMaxTime(double precipIntensityMaxTime) {
        this.precipIntensityMaxTime = precipIntensityMaxTime;
    }

    public double getVisibility() {
        return visibility;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public double getPrecipIntensity() {
        return precipIntensity;
    }

    public void setPrecipIntensity(double precipIntensity) {
        this.precipIntensity = precipIntensity;
    }

    public String getPrecipIntensityMax() {
        return precipIntensityMax;
    }

    public void setPrecipIntensityMax(String precipIntensityMax) {
        this.precipIntensityMax = precipIntensityMax;
    }

    public String getOzone() {
        return ozone;
    }

    public void setOzone(String ozone) {
        this.ozone = ozone;
    }

    /**
     * Zero when time was never set, since the field is a primitive long.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns text, unlike getTemperatureMaxTime, which returns a double.
     */
    public String getApparentTemperatureMaxTime() {
        return apparentTemperatureMaxTime;
    }

    public void setApparentTemperatureMaxTime(String apparentTemperatureMaxTime) {
        this.apparentTemperatureMaxTime = apparentTemperatureMaxTime;
    }

    public double getTemperatureMaxTime() {
        return temperatureMaxTime;
    }

    public void setTemperatureMaxTime(double temperatureMaxTime) {
        this.temperatureMaxTime = temperatureMaxTime;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(double cloudCover) {
        this.cloudCover = cloudCover;
    }

    public String getApparentTemperatureMinTime() {
        return apparentTemperatureMinTime;
    }

    public void setApparentTemperatureMinTime(String apparentTemperatureMinTime) {
        this.apparentTemperatureMinTime = apparentTemperatureMinTime;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(double temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public String getPrecipType() {
        return precipType;
    }

    public void setPrecipType(String precipType) {
        this.precipType = precipType;
    }

    public double getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(double dewPoint) {
        this.dewPoint = dewPoint;
    }

    /**
     * Returns a long, matching getSunsetTime and getTime.
     */
    public long getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(long sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    /**
     * moonPhase is a double read and written as it is; no range is checked.
     */
    public double getMoonPhase() {
        return moonPhase;
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    public double getApparentTemperatureMax() {
        return apparentTemperatureMax;
    }

    public void setApparentTemperatureMax(double apparentTemperatureMax) {
        this.apparentTemperatureMax = apparentTemperatureMax;
    }

    public double getWindBearing() {
        return windBearing;
    }

    public void setWindBearing(double windBearing) {
        this.windBearing = windBearing;
    }

    /**
     * Returns the text as stored, which may be null; numeric use requires parsing it first.
     */
    public String getPrecipProbability() {
        return precipProbability;
    }

    public void setPrecipProbability(String precipProbability) {
        this.precipProbability = precipProbability;
    }

    /**
     * Returns text that may be null, while getApparentTemperatureMax returns a double for the
     * matching maximum.
     */
    public String getApparentTemperatureMin() {
        return apparentTemperatureMin;
    }

    public void setApparentTemperatureMin(String apparentTemperatureMin) {
        this.apparentTemperatureMin = apparentTemperatureMin;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(double temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public float getUvIndex() {
        return uvIndex;
    }

    /**
     * Stores the float as given; no range check or rounding is applied.
     */
    public void setUvIndex(float uvIndex) {
        this.uvIndex = uvIndex;
    }
}
