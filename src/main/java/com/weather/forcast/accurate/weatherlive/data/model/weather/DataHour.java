/*
 * A mutable record of one hour's weather readings, which DataHourDao maps field by field onto the
 * datahour table. DataHourDao writes the new row's id into it after an insert. Its hourlyId is the
 * value DataHourDao._queryHourly_Data matches when Hourly.getData loads the hours of one Hourly.
 * The boxed Long fields and the String fields may be null and are stored as SQL NULL. Every
 * primitive field is always written, so one that was never set is saved as zero.
 */
package com.weather.forcast.accurate.weatherlive.data.model.weather;

/**
 * One hour of a Hourly list, in the forecast response's "hourly.data" shape. Rows saved for the
 * time machine carry timeMachine and formatter_address instead of an hourlyId.
 */
public class DataHour {

    /**
     * Row key in the _id column. It is null on a new instance unless set by hand, and
     * DataHourDao.updateKeyAfterInsert fills it with the row id SQLite assigns.
     */
    private Long id;
    private String formatter_address;
    /**
     * Id of the owning Hourly row. Hourly.getData finds its hours by equality on this column, so a
     * row with null here never appears in any Hourly's list.
     */
    private Long hourlyId;
    /**
     * Primitive and stored in a NOT NULL column, so a row that never sets it is saved and read
     * back as 0 rather than NULL.
     */
    private long timeMachine;
    /**
     * Also primitive and NOT NULL. It is always written and is never null when read back.
     */
    private long time;
    private String summary;
    private String icon;
    private double precipIntensity;
    /**
     * Held as text, unlike the other readings, which are doubles. It is stored in a TEXT column
     * and may be null.
     */
    private String precipProbability;
    private String precipType;
    private double temperature;
    private double apparentTemperature;
    private double dewPoint;
    private double humidity;
    private double pressure;
    private double windSpeed;
    private double windBearing;
    private double cloudCover;
    /**
     * A float, but stored in a REAL column. DataHourDao widens it with bindDouble and narrows it
     * again with getFloat when reading.
     */
    private float uvIndex;
    private double visibility;
    /**
     * Text and nullable, like summary, icon and precipType.
     */
    private String ozone;

    /**
     * Leaves every object field null and every number zero, for filling through the setters.
     */
    public DataHour() {
    }

    /**
     * Parameters follow the table's column order 0 to 20. DataHourDao.readEntity calls this
     * constructor positionally, so reordering parameters here must be matched there, or values
     * land in the wrong fields without any compile error when the types agree.
     */
    public DataHour(Long id, String formatter_address, Long hourlyId, long timeMachine, long time, String summary, String icon, double precipIntensity, String precipProbability, String precipType, double temperature, double apparentTemperature, double dewPoint, double humidity, double pressure, double windSpeed, double windBearing, double cloudCover, float uvIndex, double visibility, String ozone) {
        this.id = id;
        this.formatter_address = formatter_address;
        this.hourlyId = hourlyId;
        this.timeMachine = timeMachine;
        this.time = time;
        this.summary = summary;
        this.icon = icon;
        this.precipIntensity = precipIntensity;
        this.precipProbability = precipProbability;
        this.precipType = precipType;
        this.temperature = temperature;
        this.apparentTemperature = apparentTemperature;
        this.dewPoint = dewPoint;
        this.humidity = humidity;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.windBearing = windBearing;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.ozone = ozone;
    }

    public Long getId() {
        return id;
    }

    /**
     * Also called by DataHourDao after an insert and when an existing instance is refilled from a
     * cursor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getFormatter_address() {
        return formatter_address;
    }

    public void setFormatter_address(String formatter_address) {
        this.formatter_address = formatter_address;
    }

    public Long getHourlyId() {
        return hourlyId;
    }

    /**
     * Setting this before saving is what ties the row to an Hourly. Changing it on a saved row
     * moves the row to another Hourly's list once that list is loaded again.
     */
    public void setHourlyId(Long hourlyId) {
        this.hourlyId = hourlyId;
    }

    public long getTimeMachine() {
        return timeMachine;
    }

    /**
     * Any long is accepted. It is stored as given, with 0 as the unset value.
     */
    public void setTimeMachine(long timeMachine) {
        this.timeMachine = timeMachine;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPrecipIntensity() {
        return precipIntensity;
    }

    public void setPrecipIntensity(double precipIntensity) {
        this.precipIntensity = precipIntensity;
    }

    public String getPrecipProbability() {
        return precipProbability;
    }

    public void setPrecipProbability(String precipProbability) {
        this.precipProbability = precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public void setPrecipType(String precipType) {
        this.precipType = precipType;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getApparentTemperature() {
        return apparentTemperature;
    }

    public void setApparentTemperature(double apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public double getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(double dewPoint) {
        this.dewPoint = dewPoint;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public double getPressure() {
        return pressure;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public double getWindBearing() {
        return windBearing;
    }

    public void setWindBearing(double windBearing) {
        this.windBearing = windBearing;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(double cloudCover) {
        this.cloudCover = cloudCover;
    }

    public float getUvIndex() {
        return uvIndex;
    }

    /**
     * Values keep float precision only. A double passed through a cast here loses digits before it
     * reaches the REAL column.
     */
    public void setUvIndex(float uvIndex) {
        this.uvIndex = uvIndex;
    }

    public double getVisibility() {
        return visibility;
    }

    public void setVisibility(double visibility) {
        this.visibility = visibility;
    }

    public String getOzone() {
        return ozone;
    }

    public void setOzone(String ozone) {
        this.ozone = ozone;
    }
}
