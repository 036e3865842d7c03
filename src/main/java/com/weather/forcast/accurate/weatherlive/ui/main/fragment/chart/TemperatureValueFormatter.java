/*
 * Turns chart values back into degree labels, reading each value as a percentage of a temperature
 * span. One constructor anchors the span at a minimum temperature, and the other, with isMax true,
 * anchors it at a maximum. Labels come out in Celsius or Fahrenheit according to the stored unit
 * setting.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.text.DecimalFormat;

public class TemperatureValueFormatter implements IValueFormatter {
    private double maxMaxTemperature = 0;
    private double minMinTemperature = 0;
    private double progressMax = 0;
    private boolean isMax = false;
    private AppUnits mAppUnits;
    private java.text.DecimalFormat mFormat;

    public TemperatureValueFormatter(AppUnits appUnits, double minTemperature, double progressMax) {
        // The pattern has no fraction digits, so Celsius labels are whole numbers with group
        // separators.
        mFormat = new java.text.DecimalFormat("###,###,##0");
        this.minMinTemperature = minTemperature;
        this.progressMax = progressMax;
        this.mAppUnits = appUnits;
        this.isMax = false;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
        float temperature;
        // value is a percentage of progressMax. With min 10, span 20 and value 50 the label is 20;
        // in max mode with max 30, span 20 and value 75 it is 30 - 25*20/100 = 25.
        if (isMax) {
            temperature = (float) (maxMaxTemperature - ((100 - value) * progressMax / 100));
        } else {
            temperature = (float) (minMinTemperature + (value * progressMax / 100));
        }
        String temperatureString = "";
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
            temperatureString = mFormat.format(temperature) + "°";
        }
        // The computed temperature is treated as Celsius and converted here; a unit matching
        // neither type leaves an empty label.
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
            temperatureString = Math.round(Utils.convertCtoF(temperature)) + "°";
        }
        return temperatureString;
    }

    public TemperatureValueFormatter(AppUnits appUnits, double maxTemperature, double progressMax, boolean isMax) {
        mFormat = new java.text.DecimalFormat("###,###,##0");
        this.maxMaxTemperature = maxTemperature;
        this.progressMax = progressMax;
        this.mAppUnits = appUnits;
        this.isMax = isMax;
    }
}
