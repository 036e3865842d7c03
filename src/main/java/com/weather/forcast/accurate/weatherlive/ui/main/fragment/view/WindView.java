/*
 * Renders the current wind: the speed and its unit, a localized compass name plus a short
 * N/NE-style label, an arrow rotated to the bearing, and the apparent temperature in the chosen
 * unit. It also spins three images at a rate tied to wind speed. initViews derives windSpeed from
 * the current reading, fills the text through setDataForViews and starts the three rotations. It
 * runs from init and from refreshSubView. setAppUnits re-renders only the text and leaves
 * windSpeed and the running animations as they were.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class WindView extends BaseSubView {

    @BindView(R.id.iv_top_wind)
    ImageView ivTopWind;
    @BindView(R.id.tv_wind_direction_new)
    TextView tvWindDirectionNew;
    @BindView(R.id.iv_top_wind_2)
    ImageView ivTopWind2;
    @BindView(R.id.iv_top_wind_1)
    ImageView ivTopWind1;
    @BindView(R.id.fr_group_wind)
    LinearLayout frGroupWind;
    @BindView(R.id.tv_speed_weather)
    TextView tvWindSpeed;
    @BindView(R.id.tv_unit_speed_weather)
    TextView tvUnitSpeedWeather;
    @BindView(R.id.tv_wind_direction_details_new)
    TextView tvWindDetails;
    @BindView(R.id.tv_wind_chill_new)
    TextView tvWindChillNew;
    @BindView(R.id.iv_direction)
    ImageView ivDirection;
    @BindView(R.id.tv_title_wind)
    TextView tvTitleWind;
    private Weather mWeather;
    private AppUnits mAppUnits;
    private Context mContext;
    /**
     * Divisor of the spin duration; the rotate methods replace any value at or below zero with 1
     * before dividing.
     */
    private double windSpeed = 1;

    public WindView(Context context, Weather weather, AppUnits appUnits) {
        super(context);
        mWeather = weather;
        mAppUnits = appUnits;
        mContext = context;
        onCreate();
    }

    private void initViews() {
        // This converted value drives only the animation; the displayed speed text is produced
        // separately by WeatherUtils.
        windSpeed = Utils.convertMsToMih(mWeather.getCurrently().getWindSpeed());
        setDataForViews();
        // The three methods differ only in which image they spin. Each builds its own
        // RotateAnimation with the same duration.
        rotateWindSpeed();
        rotateWindSpeed2();
        rotateWindSpeed3();
    }

    private void rotateWindSpeed() {
        if (windSpeed <= 0) {
            windSpeed = 1;
        }
        // One full turn takes rotationDistance / windSpeed milliseconds, truncated to long. A
        // speed of 10 gives 2500 ms, a speed of 3 gives 8333 ms, and a speed of 0 is first raised
        // to 1, giving 25000 ms. Pivots of 0.5 relative to the image turn it about its centre, and
        // the LinearInterpolator keeps the angular speed constant while the animation repeats
        // forever.
        double rotationDistance = 25000;
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration((long) (rotationDistance / windSpeed));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivTopWind1.startAnimation(rotate);
    }

    private void rotateWindSpeed2() {
        if (windSpeed <= 0) {
            windSpeed = 1;
        }
        double rotationDistance = 25000;
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration((long) (rotationDistance / windSpeed));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivTopWind2.startAnimation(rotate);
    }

    private void rotateWindSpeed3() {
        if (windSpeed <= 0) {
            windSpeed = 1;
        }
        double rotationDistance = 25000;
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setDuration((long) (rotationDistance / windSpeed));
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivTopWind.startAnimation(rotate);
    }

    @SuppressLint("SetTextI18n")
    private void setDataForViews() {
        // WeatherUtils formats the speed text from the weather and the units; this method only
        // places it next to the unit label.
        String windspeed = WeatherUtils.getValueWindSpeed(mWeather, mAppUnits);
        tvWindSpeed.setText(windspeed);
        tvUnitSpeedWeather.setText(mAppUnits.windspeed);
        // The bearing becomes a localized direction name. The full name is shown, then matched
        // against the string resources to pick the short label.
        String windDirectionedDirection = WeatherUtils.windDirectionFromDegress(mWeather.getCurrently().getWindBearing(), mContext);
        tvWindDetails.setText(windDirectionedDirection);
        if (mContext.getString(R.string.direction_north).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("N");
        }

        if (mContext.getString(R.string.direction_east).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("E");
        }
        if (mContext.getString(R.string.direction_south).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("S");
        }

        if (mContext.getString(R.string.direction_west).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("W");
        }

        // Sixteen-point names fold into eight labels: north-north-east and east-north-east both
        // show NE, like north-east itself. If the name matches no resource, the short label keeps
        // whatever text it had before.
        if (mContext.getString(R.string.direction_north_east).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_north_north_east).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_east_north_east).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("NE");
        }

        if (mContext.getString(R.string.direction_north_west).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_north_norh_west).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_west_north_west).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("NW");
        }

        if (mContext.getString(R.string.direction_south_east).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_south_south_east).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_east_south_east).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("SE");
        }

        if (mContext.getString(R.string.direction_south_west).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_south_south_west).equals(windDirectionedDirection)
                || mContext.getString(R.string.direction_west_south_west).equals(windDirectionedDirection)) {
            tvWindDirectionNew.setText("SW");
        }
        // The arrow image is rotated by the raw bearing in degrees, clockwise as View.setRotation
        // defines it, independently of the text label.
        ivDirection.setRotation((float) mWeather.getCurrently().getWindBearing());
        // Apparent temperature is rounded Celsius for the C type and converted before rounding for
        // the F type. For any other unit string the label is left unchanged.
        if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
            tvWindChillNew.setText(
                    Math.round(mWeather.getCurrently().getApparentTemperature()) + mAppUnits.temperature
            );
        }
        if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
            tvWindChillNew.setText(
                    Math.round(Utils.convertCtoF(mWeather.getCurrently().getApparentTemperature()))
                            + mAppUnits.temperature
            );
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_wind_weather;
    }

    public void refreshSubView(Weather weatherNew, AppUnits appUnitsNew) {
        // Re-running initViews recomputes windSpeed and starts new rotations on all three images
        // at the new rate.
        mWeather = weatherNew;
        mAppUnits = appUnitsNew;
        initViews();
    }

    public void setAppUnits(AppUnits appUnits) {
        // Only the text is refreshed; windSpeed and the spinning images keep the previous data.
        mAppUnits = appUnits;
        setDataForViews();
    }
}
