/*
 * Holds a time zone's code, name, GMT offset and daylight-saving flag as Gson reads them from
 * JSON.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeZone implements Serializable {
    @SerializedName("Code")
    public String code;

    @SerializedName("Name")
    public String name;

    @SerializedName("GmtOffset")
    public double offset;

    /**
     * Kept as a String, so a JSON boolean arrives as the text "true" or "false" and callers must
     * compare text.
     */
    @SerializedName("IsDaylightSaving")
    public String isDaylightSaving;
}
