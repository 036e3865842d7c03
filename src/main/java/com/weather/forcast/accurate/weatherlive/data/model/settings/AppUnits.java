package com.weather.forcast.accurate.weatherlive.data.model.settings;

/**
 * The units chosen in the settings, each the type of a UnitModel constant. A new instance holds
 * the defaults: °C, mbar, km/h and km.
 */
public class AppUnits {
    public String temperature = UnitModel.Temperature.TEMPERATURE_C.getType();
    public String pressure = UnitModel.Pressure.PRESSURE_MINI_BAR.getType();
    public String windspeed = UnitModel.WindSpeed.WIND_SPEED_KM.getType();
    public String distance = UnitModel.Distance.DISTANCE_KM.getType();
}
