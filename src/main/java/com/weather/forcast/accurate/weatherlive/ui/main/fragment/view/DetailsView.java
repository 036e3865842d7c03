/*
 * Fills the home screen's current-conditions panel with an icon, summary, clock, date, current,
 * minimum and maximum temperature, pressure, UV index, wind speed and feels-like temperature. The
 * constructor stores the context, weather and units, then calls the base class's onCreate. init
 * fills the views through setDetails, setTemperature and setImageViewLogo. refreshSubView reruns
 * all three with new data, while setAppUnits reruns only the two that depend on units. The weather
 * values are treated as Celsius and millibars and converted when the chosen unit string asks for
 * something else. Tapping the panel opens a details dialog.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog.DialogDetailsFragment;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

/**
 * Each display method reads mWeather and mAppUnit at call time, so those fields must be set before
 * any of them runs.
 */
public class DetailsView extends BaseSubView {

    @BindView(R.id.iv_logo_details)
    WeatherIconView ivLogoDetails;
    @BindView(R.id.tv_status_details)
    TextView tvStatusDetails;
    @BindView(R.id.tv_will_chill_details)
    TextView tvWillChillDetails;
    @BindView(R.id.tv_temperature_details)
    TextView tvTemperatureDetails;
    @BindView(R.id.tv_hour_details)
    TextClock tvHourDetails;
    @BindView(R.id.tv_date_details)
    TextView tvDateDetails;
    @BindView(R.id.tv_temperature_min_details)
    TextView tvTemperatureMinDetails;
    @BindView(R.id.tv_pressure_details)
    TextView tvPressureDetails;
    @BindView(R.id.tv_temperature_max_details)
    TextView tvTemperatureMaxDetails;
    @BindView(R.id.tv_uv_index_details)
    TextView tvUvIndexDetails;
    @BindView(R.id.tv_wind_speed_details)
    TextView tvWindSpeedDetails;
    @BindView(R.id.tv_temperature_type)
    TextView tvTemperatureType;
    @BindView(R.id.iv_bg_details)
    ImageView ivBgDetails;
    private Weather mWeather;
    private AppUnits mAppUnit;
    /**
     * Used for strings and as the MainActivity that hosts the dialog.
     */
    private Context mContext;
    public DetailsView(Context context, Weather weather, AppUnits units) {
        super(context);
        mContext = context;
        mWeather = weather;
        mAppUnit = units;
        onCreate();
    }

    /**
     * Each unit block is chosen by a case-insensitive match on mAppUnit's strings. A pressure or
     * temperature string that matches no option, or is null, sets nothing, so the view keeps its
     * earlier text.
     */
    @SuppressLint("SetTextI18n")
    private void setDetails() {
        // The background is mirrored for right-to-left layouts.
        if (ivBgDetails.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            ivBgDetails.setImageResource(R.drawable.bg_k3_view_home);
        } else {
            ivBgDetails.setImageResource(R.drawable.bg_k3_view_home_right);
        }
        // The selected state is what lets a TextView whose layout uses ellipsize="marquee" scroll
        // text that does not fit.
        tvPressureDetails.setSelected(true);
        tvUvIndexDetails.setSelected(true);
        tvTemperatureMinDetails.setSelected(true);
        tvTemperatureMaxDetails.setSelected(true);
        tvWindSpeedDetails.setSelected(true);
        tvWillChillDetails.setSelected(true);

        // Millibars are shown as stored and rounded, so 1013.4 becomes "1013" followed by the unit
        // string.
        if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureDetails.setText(mContext.getString(R.string.lbl_pressure)
                    + " " + Math.round(mWeather.getCurrently().getPressure()) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureDetails.setText(mContext.getString(R.string.lbl_pressure)
                    + " " + Math.round(Utils.convertMbarToHpa(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureDetails.setText(mContext.getString(R.string.lbl_pressure)
                    + " " + Math.round(Utils.convertMbarToInHg(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnit.pressure)) {
            tvPressureDetails.setText(mContext.getString(R.string.lbl_pressure)
                    + " " + Math.round(Utils.convertMbarToMmHg(mWeather.getCurrently().getPressure())) + " " + mAppUnit.pressure);
        }
        // The cast truncates rather than rounds, so a UV index of 6.8 is shown as 6.
        int uvIndex = (int) mWeather.getCurrently().getUvIndex();
        tvUvIndexDetails.setText(mContext.getString(R.string.lbl_uv_index) + " " + uvIndex);
        tvWindSpeedDetails.setText(mContext.getString(R.string.lbl_wind_speed) + " " + WeatherUtils.getWindSpeed(mWeather, mAppUnit));
        // Unlike the pressure text, no space is put between the number and the unit string.
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            tvWillChillDetails.setText(mContext.getString(R.string.lbl_feels_like) + " " + Math.round(mWeather.getCurrently().getApparentTemperature()) +  mAppUnit.temperature);
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            tvWillChillDetails.setText(mContext.getString(R.string.lbl_feels_like) + " " + Math.round(Utils.convertCtoF(mWeather.getCurrently().getApparentTemperature())) +  mAppUnit.temperature);
        }
    }

    /**
     * The offset string from the weather is in hours. For example, "5.5" gives 5.5 × 3,600,000 =
     * 19,800,000 ms for the date. parseFloat throws on a null or non-numeric offset.
     */
    private void setImageViewLogo() {
        // time zone offset in hours, converted to milliseconds
        int offset = (int) (Float.parseFloat(mWeather.getOffset()) * 60.0F * 60.0F * 1000.0F);
        ivLogoDetails.setWeatherIcon(WeatherUtils.getIconWeatherLargeAnimation(mWeather.currently.icon));

        tvStatusDetails.setText(WeatherUtils.geTextSummaryWeather(mWeather.currently.summary, mContext));
        // The clock ticks by itself in the location's time zone, so refreshing the data is not
        // needed to keep it current.
        tvHourDetails.setTimeZone(mWeather.getTimezone());
        // kk counts hours from 1 to 24, so midnight reads 24:00 when the device is in 12-hour
        // mode, while HH in 24-hour mode reads 00:00.
        tvHourDetails.setFormat12Hour("kk:mm");
        tvHourDetails.setFormat24Hour("HH:mm");
        long cureentTime = System.currentTimeMillis() / 1000L;
        // The date comes from the millisecond offset rather than the TextClock's time-zone id.
        tvDateDetails.setText(TimeUtils.getCurrentDate(mContext, offset));
    }

    /**
     * The minimum and maximum come from the first daily entry, so an empty daily list throws
     * IndexOutOfBoundsException.
     */
    @SuppressLint("SetTextI18n")
    private void setTemperature() {
        DataDay dataDay = mWeather.getDaily().getData().get(0);
        long tempCurrent = Math.round(mWeather.getCurrently().getTemperature());
        // Both roundings are done up front, and each unit branch uses only its own.
        long tempFCurrent = Math.round(Utils.convertCtoF(mWeather.getCurrently().getTemperature()));
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            // Only single-digit values from 0 to 9 are zero-padded. 7 becomes "07", while -3 stays
            // "-3" and 12 stays "12".
            if (tempCurrent < 10 && tempCurrent >= 0) {
                tvTemperatureDetails.setText("0" + tempCurrent);
            } else {
                tvTemperatureDetails.setText(tempCurrent + "");
            }
            tvTemperatureMinDetails.setText(mContext.getResources().getString(R.string.lbl_min)
                    + " " + Math.round(dataDay.getTemperatureMin()) +  mAppUnit.temperature);
            tvTemperatureMaxDetails.setText(mContext.getResources().getString(R.string.lbl_max)
                    + " " + Math.round(dataDay.getTemperatureMax()) +  mAppUnit.temperature);
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) {
            if (tempFCurrent < 10 && tempFCurrent >= 0) {
                tvTemperatureDetails.setText("0" + tempFCurrent);
            } else {
                tvTemperatureDetails.setText(tempFCurrent + "");
            }
            tvTemperatureMinDetails.setText(mContext.getResources().getString(R.string.lbl_min)
                    + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) +  mAppUnit.temperature);
            tvTemperatureMaxDetails.setText(mContext.getResources().getString(R.string.lbl_max)
                    + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) +  mAppUnit.temperature);
        }
        // The unit is shown in its own view next to the large number, which carries no unit.
        tvTemperatureType.setText(mAppUnit.temperature);
    }

    /**
     * Runs the three fill steps after the base setup.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        setDetails();
        setTemperature();
        setImageViewLogo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_details_weather;
    }

    /**
     * Does nothing until weather is set. The context is cast to MainActivity to get its fragment
     * manager, so a view built with any other context throws ClassCastException here.
     */
    @OnClick(R.id.fr_details)
    public void onViewClicked() {
        if (mWeather != null) {
            TrackingUtils.subscribeEvent(mContext, "ACTION_SHOW_DIALOG_DETAIL_APP_MAIN");
            DialogDetailsFragment dialog = DialogDetailsFragment.newInstance(mWeather.getAddressFormatted());
            dialog.show(((MainActivity) mContext).getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * The icon, clock and date are redrawn as well, since the location or time zone may have
     * changed.
     */
    public void refreshSubView(Weather mWeather, AppUnits mAppUnit) {
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        setDetails();
        setTemperature();
        setImageViewLogo();
    }

    /**
     * The icon, clock and date do not depend on units, so only the unit-dependent text is redone.
     */
    public void setAppUnits(AppUnits appUnits) {
        this.mAppUnit = appUnits;
        setDetails();
        setTemperature();
    }
}
