/*
 * Shows four precipitation slots, each made of a label, a rounded percentage and an icon. Labels
 * come from WeatherUtils using the current time and timezone, and values come from the hourly
 * data. setPrecipitation fills all twelve bound views and is run from init, refreshSubView and
 * setAppUnits. The bound fields must already be set when it runs, and the constructor stores the
 * weather before calling onCreate().
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.List;

public class PrecipitationView extends BaseSubView {

    /**
     * Bound fields come in groups of three per slot (number text, icon, label), and the binder
     * class sets and clears them.
     */
    @BindView(R.id.tv_precipitation_number_first)
    TextView tvPrecipitationNumberFirst;
    @BindView(R.id.iv_precipitation_first)
    ImageView ivPrecipitationFirst;
    @BindView(R.id.tv_precipitation_first)
    TextView tvPrecipitationFirst;
    @BindView(R.id.tv_precipitation_number_second)
    TextView tvPrecipitationNumberSecond;
    @BindView(R.id.iv_precipitation_second)
    ImageView ivPrecipitationSecond;
    @BindView(R.id.tv_precipitation_second)
    TextView tvPrecipitationSecond;
    @BindView(R.id.tv_precipitation_number_third)
    TextView tvPrecipitationNumberThird;
    @BindView(R.id.iv_precipitation_third)
    ImageView ivPrecipitationThird;
    @BindView(R.id.tv_precipitation_third)
    TextView tvPrecipitationThird;
    @BindView(R.id.tv_precipitation_number_four)
    TextView tvPrecipitationNumberFour;
    @BindView(R.id.iv_precipitation_four)
    ImageView ivPrecipitationFour;
    @BindView(R.id.tv_precipitation_four)
    TextView tvPrecipitationFour;


    private Context mContext;
    private Weather mWeather;
    private AppUnits mAppUnit;
    /**
     * Timezone offset in milliseconds, recomputed from mWeather.offset whenever new weather is
     * stored.
     */
    private int offset = 0;

    public PrecipitationView(Context context, Weather mWeather, AppUnits mAppUnit) {
        super(context);
        this.mContext = context;
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        // Converts the offset from hours to milliseconds: "5.5" gives 5.5 × 3,600,000 =
        // 19,800,000. A non-numeric string makes parseFloat throw.
        offset = (int) (Float.parseFloat(mWeather.offset) * 60 * 60 * 1000);
        // Called last so the fields above are already assigned for whatever onCreate() runs.
        onCreate();
    }

    @SuppressLint("SetTextI18n")
    private void setPrecipitation() {
        // Multiplying by 1000L keeps the product a long. The labels are written before the hourly
        // check, so they update even with no hourly data. The returned array needs at least four
        // entries.
        String s[] = WeatherUtils.getKeyPrecipitationAddress(mWeather.getCurrently().getTime() * 1000L, mWeather.getTimezone(), mContext);
        tvPrecipitationFirst.setText(s[0]);
        tvPrecipitationSecond.setText(s[1]);
        tvPrecipitationThird.setText(s[2]);
        tvPrecipitationFour.setText(s[3]);

        // With no hourly entries, the percentages and icons keep whatever they showed before.
        if (CollectionUtils.isEmpty(mWeather.getHourly().getData())) {
            return;
        }

        // Expects at least four values, each a fraction scaled to a percent. For example, 0.374 ×
        // 100 = 37.4, which Math.round turns into 37 and shows as "37%".
        List<Double> doubles = WeatherUtils.getListPrecipitationByHourly(mWeather.getHourly().getData());
        tvPrecipitationNumberFirst.setText(Math.round(doubles.get(0) * 100) + "%");
        tvPrecipitationNumberSecond.setText(Math.round(doubles.get(1) * 100) + "%");
        tvPrecipitationNumberThird.setText(Math.round((doubles.get(2) * 100)) + "%");
        tvPrecipitationNumberFour.setText(Math.round((doubles.get(3) * 100)) + "%");

        // The icon is chosen from the same rounded percent as the text, so icon and number agree.
        ivPrecipitationFirst.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(doubles.get(0) * 100)));
        ivPrecipitationSecond.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(doubles.get(1) * 100)));
        ivPrecipitationThird.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(doubles.get(2) * 100)));
        ivPrecipitationFour.setImageResource(WeatherUtils.getIconPrecipitation(Math.round(doubles.get(3) * 100)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_precipitation_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        setPrecipitation();
    }

    /**
     * Replaces both model values and redraws, recomputing the offset the same way the constructor
     * does.
     */
    public void refreshSubView(Weather mWeather, AppUnits mAppUnit) {
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
        offset = (int) (Float.parseFloat(mWeather.offset) * 60 * 60 * 1000);
        setPrecipitation();
    }

    /**
     * Stores the new units and redraws all four slots.
     */
    public void setAppUnits(AppUnits unit) {
        this.mAppUnit = unit;
        setPrecipitation();
    }
}
