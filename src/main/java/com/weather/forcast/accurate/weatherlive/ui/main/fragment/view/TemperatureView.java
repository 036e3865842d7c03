/*
 * Shows the current temperature and today's minimum and maximum in three text views, in Celsius or
 * Fahrenheit according to AppUnits. The constructor and refreshSubView both store the weather and
 * the units, and take the first entry of the daily forecast as today. setWeatherForView then
 * formats every label from those three fields. Callers replace the whole data set through
 * refreshSubView or only the unit through setAppUnits, and each path re-renders at once.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

public class TemperatureView extends BaseSubView {
    @BindView(R.id.tv_min_temperature)
    TextView tvMinTemperature;
    @BindView(R.id.tv_max_temperature)
    TextView tvMaxTemperature;
    @BindView(R.id.tv_current_temperature)
    TextView tvCurrentTemperature;

    private Context mContext;
    private AppUnits appUnits;
    private Weather mWeather;
    /**
     * First entry of the daily forecast, read for the min and max labels. The cast assumes that
     * entry is a DataDay, and get(0) throws if the daily list is empty.
     */
    private DataDay mDataDailyCurrent;

    public TemperatureView(Context context, Weather weather, AppUnits units) {
        super(context);
        mContext = context;
        mWeather = weather;
        appUnits = units;
        mDataDailyCurrent = (DataDay) mWeather.getDaily().getData().get(0);
        onCreate();
    }

    private void setWeatherForView() {
        // Both values are rounded from the same reading, which is treated as Celsius: the
        // Fahrenheit value passes through convertCtoF first. Only one is shown, chosen by the unit
        // string below. If the unit matches neither the C type nor the F type, no label is
        // changed.
        long temperature = Math.round(mWeather.getCurrently().getTemperature());
        long temperatureF = Math.round(Utils.convertCtoF(mWeather.getCurrently().getTemperature()));
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
            // Single-digit non-negative readings get a leading zero: 5 becomes "05" plus the unit,
            // while 12 stays "12" and -3 stays "-3".
            if (temperature < 10 && temperature >= 0) {
                tvCurrentTemperature.setText("0" + temperature + appUnits.temperature);
            } else {
                tvCurrentTemperature.setText(temperature + appUnits.temperature);
            }
            tvMinTemperature.setText(Math.round(mDataDailyCurrent.getTemperatureMin()) + appUnits.temperature);
            tvMaxTemperature.setText(Math.round(mDataDailyCurrent.getTemperatureMax()) + appUnits.temperature);
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
            if (temperatureF < 10 && temperatureF >= 0) {
                tvCurrentTemperature.setText("0" + temperatureF + appUnits.temperature);
            } else {
                tvCurrentTemperature.setText(temperatureF + appUnits.temperature);
            }
            // Min and max are converted like the current reading but never get the leading zero,
            // so a minimum of 4 shows as "4" plus the unit.
            tvMinTemperature.setText(Math.round(Utils.convertCtoF(mDataDailyCurrent.getTemperatureMin())) + appUnits.temperature);
            tvMaxTemperature.setText(Math.round(Utils.convertCtoF(mDataDailyCurrent.getTemperatureMax())) + appUnits.temperature);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setWeatherForView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_temperature_weather;
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
        this.mWeather = weather;
        this.appUnits = appUnits;
        mDataDailyCurrent = (DataDay) mWeather.getDaily().getData().get(0);
        setWeatherForView();
    }

    public void setAppUnits(AppUnits units) {
        this.appUnits = units;
        setWeatherForView();
    }
}
