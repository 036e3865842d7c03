/*
 * Fills a list of weather detail rows, each showing an icon, a label and a formatted value.
 * `addItemsDetails` replaces the entries and stores the day, hour, forecast and unit objects that
 * every holder reads. `onCreateViewHolder` captures the `Context` that holders need for string
 * lookups. On bind, a holder takes its entry's type label as the title. `setDataForItem` then
 * picks the icon and value by matching that label against localized label strings. The value comes
 * from hour data if present, otherwise from day data, converted into the user's units.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.WeatherDetails;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogDetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Replaced wholesale by `addItemsDetails`; its size is the row count.
     */
    private List<WeatherDetails> listWeatherDetails = new ArrayList<>();
    /**
     * Assigned in `onCreateViewHolder`, so it is set before any holder binds. Every label
     * comparison and text lookup in `setDataForItem` reads it.
     */
    private Context mContext;
    /**
     * Day and hour sources may each be null. When both are set, hour values win.
     */
    private DataDay mDataDay;
    private DataHour mDataHour;
    private Weather mWeather;
    /**
     * Read without null checks by the wind chill, dew point, pressure and wind speed rows. It must
     * be supplied before those rows bind.
     */
    private AppUnits mAppUnits;

    /**
     * Clearing before `addAll` makes this a full replacement rather than an append.
     * `notifyDataSetChanged` then rebinds every visible row.
     */
    public void addItemsDetails(List<WeatherDetails> weatherDetails, DataDay dataDay, DataHour dataHour, Weather weather, AppUnits appUnits) {
        listWeatherDetails.clear();
        listWeatherDetails.addAll(weatherDetails);
        mDataDay = dataDay;
        mDataHour = dataHour;
        mWeather = weather;
        mAppUnits = appUnits;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listWeatherDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // `attachToRoot` is false because `RecyclerView` attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_details_bottom_sheet, parent, false);
        return new DetailsItemHolder(view);
    }

    public class DetailsItemHolder extends BaseViewHolder {

        @BindView(R.id.iv_thumbnail_details)
        ImageView ivThumbnailDetails;
        @BindView(R.id.tv_title_details)
        TextView tvTitleDetails;
        @BindView(R.id.tv_value_details)
        TextView tvValueDetails;

        public DetailsItemHolder(View itemView) {
            super(itemView);
            // Fills the three `@BindView` fields through the holder's binding class. This must run
            // before `onBind` touches them.
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void onBindData() {

        }

        /**
         * Gathers every candidate value first, then lets the one matching label block set the icon
         * and text. A type matching no label leaves the icon and value as they were.
         */
        private void setDataForItem(String type){
            // These defaults are what a row shows when neither day nor hour data is set.
            double valuePrecipitation = 0;
            double valueHumidity = 0;
            double valueWillChill = 0;
            double valueDewPoint = 0;
            double valueCloudCover = 0;
            double valuePressure = 0;
            String valueMoonPhase ="";
            int valueUVIndex = 0;
            double valueWindSpeed = 0;
            String valueWindDirection ="";

            // For a day, the maximum apparent temperature stands in for wind chill.
            if (mDataDay!=null){
                valuePrecipitation = mDataDay.getPrecipIntensity();
                valueHumidity = mDataDay.getHumidity();
                valueWillChill = mDataDay.getApparentTemperatureMax();
                valueDewPoint =mDataDay.getDewPoint();
                valueCloudCover = mDataDay.getCloudCover();
                valuePressure = mDataDay.getPressure();
                valueMoonPhase = WeatherUtils.getTextMoonPhaseWeather(mDataDay.getMoonPhase(),mContext);
                valueUVIndex = (int) mDataDay.getUvIndex();
                valueWindSpeed = mDataDay.getWindSpeed();
                valueWindDirection = WeatherUtils.windDirectionFromDegress(mDataDay.getWindBearing(),mContext);
            }

            // Runs after the day block, so hour values overwrite day values. Hours carry no moon
            // phase, so it comes from the forecast's first daily entry. That requires `mWeather`
            // and its daily data to be present.
            if (mDataHour!=null){
                valuePrecipitation = mDataHour.getPrecipIntensity();
                valueHumidity = mDataHour.getHumidity();
                valueWillChill = mDataHour.getApparentTemperature();
                valueDewPoint = mDataHour.getDewPoint();
                valueCloudCover = mDataHour.getCloudCover();
                valuePressure = mDataHour.getPressure();
                valueMoonPhase = WeatherUtils.getTextMoonPhaseWeather(mWeather.getDaily().getData().get(0).getMoonPhase(),mContext);
                valueUVIndex = (int) mDataHour.getUvIndex();
                valueWindSpeed = mDataHour.getWindSpeed();
                valueWindDirection = WeatherUtils.windDirectionFromDegress(mDataHour.getWindBearing(),mContext);
            }

            // Labels are compared case-insensitively against the localized strings, so types must
            // use the same resource text.
            if (mContext.getString(R.string.lbl_precipitation).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_precipitation_svg);
                // Shown unrounded with an " in" suffix. For example, 0.02 becomes "0.02 in".
                tvValueDetails.setText(valuePrecipitation + " in");
            }

            if (mContext.getString(R.string.lbl_humidity).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_humidity_svg);
                // Humidity is a fraction. For example, 0.634 × 100 = 63.4 rounds to "63 %".
                tvValueDetails.setText(Math.round(valueHumidity * 100) + " %");
            }

            if (mContext.getString(R.string.lbl_wind_chill).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_willchill_svg);
                // Source temperatures are treated as Celsius. With C selected, 21.4 rounds to 21
                // and is followed by the unit string. With F selected, it is converted first,
                // giving about 70.5 and so 71.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)){
                    tvValueDetails.setText(Math.round(valueWillChill) + " " + mAppUnits.temperature);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)){
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(valueWillChill)) + " " + mAppUnits.temperature);
                }
            }

            if (mContext.getString(R.string.lbl_dew_point).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_dewpoint_svg);
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)){
                    tvValueDetails.setText(Math.round(valueDewPoint) + " " + mAppUnits.temperature);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)){
                    tvValueDetails.setText(Math.round(Utils.convertCtoF(valueDewPoint)) + " " + mAppUnits.temperature);
                }
            }

            if (mContext.getString(R.string.lbl_cloud_cover).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_cloud_cover_svg);
                // Same fraction-to-percent scaling as humidity.
                tvValueDetails.setText(Math.round(valueCloudCover * 100) + " %");
            }

            if (mContext.getString(R.string.lbl_pressure).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_pressure_svg);
                // Source pressure is in millibars. The millibar unit shows it rounded as is, and
                // the other units convert from millibars before rounding.
                if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)){
                    tvValueDetails.setText(Math.round(valuePressure) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)){
                    tvValueDetails.setText(Math.round(Utils.convertMbarToHpa(valuePressure)) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)){
                    tvValueDetails.setText(Math.round(Utils.convertMbarToInHg(valuePressure)) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)){
                    tvValueDetails.setText(Math.round(Utils.convertMbarToMmHg(valuePressure)) + " " + mAppUnits.pressure);
                }
            }

            if (mContext.getString(R.string.lbl_moon_phase).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_moonphase_svg);
                tvValueDetails.setText(valueMoonPhase);
            }

            if (mContext.getString(R.string.lbl_uv_index).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_uvsun_svg);
                // The int cast truncates, so 5.9 shows as 5. The description for that index
                // follows in parentheses.
                tvValueDetails.setText(valueUVIndex + " (" + WeatherUtils.getUVIndexDescription(mContext, valueUVIndex)+")");
            }

            if (mContext.getString(R.string.lbl_wind_speed).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_windspeed_svg);
                // Source wind speed is in miles per hour. The MPH branch shows it rounded as is,
                // and every other unit converts from it first.
                if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(mAppUnits.windspeed)){
                    tvValueDetails.setText(Math.round(Utils.convertMiToKm(valueWindSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(mAppUnits.windspeed)){
                    tvValueDetails.setText(Math.round(valueWindSpeed) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(mAppUnits.windspeed)){
                    tvValueDetails.setText(Math.round(Utils.convertMiToKph(valueWindSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(mAppUnits.windspeed)){
                    tvValueDetails.setText(Math.round(Utils.convertMihToMs(valueWindSpeed)) + " " + mAppUnits.windspeed);
                }
                if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(mAppUnits.windspeed)){
                    tvValueDetails.setText(Math.round(Utils.convertMihToFts(valueWindSpeed)) + " " + mAppUnits.windspeed);
                }
            }

            if (mContext.getString(R.string.lbl_wind_direction).equalsIgnoreCase(type)){
                ivThumbnailDetails.setImageResource(R.drawable.ic_details_wind_direction_svg);
                tvValueDetails.setText(valueWindDirection);
            }
        }

        @Override
        public void onBind(final int position) {
            super.onBind(position);
            // The entry's type label serves as both the visible title and the key that selects the
            // value.
            String type = listWeatherDetails.get(position).type;
            tvTitleDetails.setText(type);
            setDataForItem(type);
        }

        @Override
        public void onClick(int position) {

        }
    }
}
