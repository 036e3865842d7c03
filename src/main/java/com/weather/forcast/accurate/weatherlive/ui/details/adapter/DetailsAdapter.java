/*
 * Fills a RecyclerView with either daily or hourly forecast rows for one location, plus ad rows. A
 * caller loads data through one of the two addItems methods, which also sets a tag string; that
 * tag then decides the item count, how positions are cast, which branch of the row binder runs and
 * what a click reports. Each bind first fills the row's views from the item at that position and
 * then attaches its click listener. Units, the location's time offset and the Weather object are
 * kept as shared state read by the inner holders.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds the daily items from the last daily load; it is only cleared by the next daily load.
     */
    private List<DataDay> listDaily = new ArrayList<>();
    private List<DataHour> listHourly = new ArrayList<>();
    /**
     * The list the rows are actually read from; it mirrors whichever list was loaded last, so its
     * element type follows the current tag.
     */
    private List<Object> listObject = new ArrayList<>();
    /**
     * Taken from the RecyclerView parent when a holder is created, and later used by the holders
     * for strings, date format and image loading.
     */
    private Context mContext;
    private DailyDetailsListener mListener;
    private AppUnits mAppUnits;
    /**
     * The location's UTC offset in milliseconds, used when formatting row times.
     */
    private int offset = 0;
    /**
     * One of KEY_DAILY_DETAILS, KEY_HOURLY_DETAILS or KEY_TIME_MACHINE_DETAILS in the checks
     * below; until a load sets it, no tag branch matches.
     */
    private String mTagDetails = "";
    private static final int WEATHER_DATA_VIEW_TYPE = 0 ;
    private static final int NATIVE_AD_VIEW_TYPE = 1 ;

    private Weather mWeather;

    /**
     * Replaces the rows with daily items and stores the units, weather, listener and tag used by
     * every later bind and click. weather.getOffset must parse as a number of hours, or
     * Float.parseFloat throws before the tag is stored.
     */
    public void addItemsDailyAdapter(List<DataDay> items, Weather weather, AppUnits appUnits, DailyDetailsListener listener, String tag) {
        this.mListener = listener;
        listDaily.clear();
        listDaily.addAll(items);

        listObject.clear();
        listObject.addAll(listDaily);

        mAppUnits = appUnits;
        mWeather = weather;
        // Hours become milliseconds: an offset of "5.5" gives 5.5 * 3,600,000 = 19,800,000.
        float offsetFloat = Float.parseFloat(mWeather.getOffset()) * 60 * 60 * 1000;
        offset = (int) offsetFloat;
        mTagDetails = tag;
        notifyDataSetChanged();
    }

    /**
     * Same as the daily load but fills the hourly list; it is also used for the time machine tag.
     */
    public void addItemsHourlyAdapter(List<DataHour> items, Weather weather, AppUnits appUnits, DailyDetailsListener listener, String tag) {
        this.mListener = listener;
        listHourly.clear();
        listHourly.addAll(items);
        listObject.clear();
        listObject.addAll(listHourly);

        mAppUnits = appUnits;
        mWeather = weather;
        float offsetFloat = Float.parseFloat(mWeather.getOffset()) * 60 * 60 * 1000;
        offset = (int) offsetFloat;
        mTagDetails = tag;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For the hourly tag the count is fixed at 48 whatever was loaded, so the hourly list must
        // hold at least 48 items for every position to resolve in listObject.
        if("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails)){
            return 48;
        }
        return listObject.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every tag other than the daily one is read as DataHour, so the element type must match
        // the last load.
        if("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)){
            DataDay data = (DataDay) listObject.get(position);
            // A row is an ad row when its formatted address equals NATIVE_ADS, ignoring case; a
            // null address counts as a weather row.
            if(data.getFormatter_address() != null &&
                    data.getFormatter_address().equalsIgnoreCase("NATIVE_ADS") ){
                return NATIVE_AD_VIEW_TYPE ;
            }
        }
        else {
            DataHour data = (DataHour) listObject.get(position);
            if(data.getFormatter_address() != null &&
                    data.getFormatter_address().equalsIgnoreCase("NATIVE_ADS") ){
                return NATIVE_AD_VIEW_TYPE ;
            }
        }

        return WEATHER_DATA_VIEW_TYPE ;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is saved here so the holders can reach it during binding.
        mContext = parent.getContext();
        if (viewType != NATIVE_AD_VIEW_TYPE) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_list_details, parent, false);
            return new DailyDetailsHolder(view);
        }
        else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_native_ads, parent, false);
            return new NativeAdsHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Fills the row first, then attaches the click handler for the same position.
        holder.onBind(position);
        holder.onClick(position);
    }


    /**
     * Row for one day or one hour; it shows date and time labels, icon, temperature, summary,
     * wind, precipitation, humidity, UV index, pressure, visibility and a background image.
     */
    public class DailyDetailsHolder extends BaseViewHolder {
        @BindView(R.id.rl_details_daily_item)
        CardView rlDetailsDailyItem;
        @BindView(R.id.iv_thumbnail_details)
        WeatherIconView ivThumbnailDetails;
        @BindView(R.id.tv_hour_daily_details)
        TextView tvHourDailyDetails;
        @BindView(R.id.tv_date_daily_details)
        TextView tvDateDailyDetails;
        @BindView(R.id.tv_temperature_min_details)
        TextView tvTemperatureMinDetails;
        @BindView(R.id.tv_temperature_max_details)
        TextView tvTemperatureMaxDetails;
        @BindView(R.id.tv_status_summary_details)
        TextView tvStatusSummaryDetails;
        @BindView(R.id.tv_wind_speed_details)
        TextView tvWindSpeedDetails;
        @BindView(R.id.tv_wind_direction_details)
        TextView tvWindDirectionDetails;
        @BindView(R.id.tv_precipitation_details)
        TextView tvPrecipitationDetails;
        @BindView(R.id.tv_humidity_details)
        TextView tvHumidityDetails;
        @BindView(R.id.tv_uv_index_details)
        TextView tvUVIndexDetails;
        @BindView(R.id.tv_pressure_details)
        TextView tvPressureDetails;
        @BindView(R.id.tv_visibility_details)
        TextView tvVisibilityDetails;
        @BindView(R.id.iv_item_details)
        ImageView ivItemDetails;

        public DailyDetailsHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields below through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Daily branch: the position must hold a DataDay.
            if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
                if (CollectionUtils.isEmpty(listDaily)) {
                    return;
                }
                DataDay mDailyModel = (DataDay) listObject.get(position);
                // Item times are in seconds and are turned into milliseconds for the formatter;
                // the day-of-week call is given seconds again.
                long time = mDailyModel.getTime() * 1000L;
                tvHourDailyDetails.setText(TimeUtils.getDateTimeByOffSet(time, offset, "MMM dd"));
                tvDateDailyDetails.setText(TimeUtils.getDayOfWeekString(time / 1000, mWeather.getTimezone(), mContext));
                // Source temperatures are treated as Celsius; both the Celsius and the converted
                // values are rounded, and the one matching the unit setting is kept.
                double tempUnitCMin = (double) Math.round(mDailyModel.getTemperatureMin());
                double tempUnitCMax = (double) Math.round(mDailyModel.getTemperatureMax());
                double tempUnitFMin = (double) Math.round(Utils.convertCtoF(mDailyModel.getTemperatureMin()));
                double tempUnitFMax = (double) Math.round(Utils.convertCtoF(mDailyModel.getTemperatureMax()));
                boolean isTemperatureC = UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature);

                tempUnitCMin = isTemperatureC ? tempUnitCMin : tempUnitFMin;
                tempUnitCMax = isTemperatureC ? tempUnitCMax : tempUnitFMax;

                // The unit setting string itself is used as the suffix after the rounded number.
                tvTemperatureMinDetails.setText(Math.round(tempUnitCMin) + mAppUnits.temperature);
                tvTemperatureMaxDetails.setText(Math.round(tempUnitCMax) + mAppUnits.temperature);

                // The probability is a fraction stored as text, so "0.35" becomes 35.0; a value
                // that does not parse throws here, since this branch has no try.
                double percentRain = (Double.parseDouble(mDailyModel.getPrecipProbability())) * 100;
                ivThumbnailDetails.setWeatherIcon(WeatherUtils.geIconSummaryWeather(mDailyModel.getIcon(), percentRain));
                tvStatusSummaryDetails.setText(WeatherUtils.geTextSummaryWeather(mDailyModel.getSummary(), mContext));

                String direction = mContext.getString(R.string.lbl_wind_speed);
                String descriptionWindDirection = WeatherUtils.windDirectionFromDegress(mDailyModel.getWindBearing(), mContext);
                // Wind speed is converted to the chosen unit before rounding, so 12.6 after
                // conversion shows as 13.
                double windSpeed = (double) Math.round(WeatherUtils.windSpeedWithAppUnits(mAppUnits, mDailyModel.getWindSpeed()));
                tvWindSpeedDetails.setText(WeatherUtils.detailsWind(direction, descriptionWindDirection, windSpeed, mAppUnits));
                double precipIntensity = mDailyModel.getPrecipIntensity();
                tvPrecipitationDetails.setText(precipIntensity + " in");
                double humidity = mDailyModel.getHumidity();
                // Humidity is a fraction: 0.83 prints as "83 %".
                tvHumidityDetails.setText(Math.round(humidity * 100) + " %");

                // The cast truncates, so a UV index of 6.7 shows as 6.
                int index = (int) mDailyModel.getUvIndex();
                tvUVIndexDetails.setText(index + " (" + WeatherUtils.getUVIndexDescription(mContext, index) + ")");

                // Pressure is read from the current conditions of mWeather, not from this day's
                // item, so every row shows the same value. If the setting matches none of the four
                // types, this text is not set here.
                if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(mWeather.getCurrently().getPressure()) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToHpa(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToInHg(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToMmHg(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                // Visibility is treated as miles and converted only for the km setting; with
                // neither unit it is not set.
                if (UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    tvVisibilityDetails.setText(Math.round(Utils.convertMiToKm(mDailyModel.getVisibility())) + " " + mAppUnits.distance);
                }
                if (UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    tvVisibilityDetails.setText(Math.round(mDailyModel.getVisibility()) + " " + mAppUnits.distance);
                }
                Utils.loadImageWithGlide(mContext, ivItemDetails, WeatherUtils.getImgItemWeatherDetails(mDailyModel.getIcon()));
            }
            // Hourly and time machine branch: the position must hold a DataHour.
            if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails)
                    || "KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
                if (CollectionUtils.isEmpty(listHourly)) {
                    return;
                }
                DataHour mHourlyModel = (DataHour) listObject.get(position);
                long time = mHourlyModel.getTime() * 1000L;
                String  hoursFormat;
                // The hour label follows the device's 12 or 24 hour setting, for example "14:00"
                // versus "2:00 PM".
                boolean is24HoursFormat = DateFormat.is24HourFormat(mContext);
                if(is24HoursFormat){
                    hoursFormat = "HH:mm";
                }else{
                    hoursFormat = "h:mm a";
                }
                tvHourDailyDetails.setText(TimeUtils.getDateTimeByOffSet(time, offset, hoursFormat));
                tvDateDailyDetails.setText(TimeUtils.getDayOfWeekString(time / 1000, mWeather.getTimezone(), mContext));
                // With a null or unparsable probability the icon is left unchanged and the error
                // is only logged.
                try{
                    if(mHourlyModel.getPrecipProbability() != null){
                        double percentRain = (Double.parseDouble(mHourlyModel.getPrecipProbability())) * 100;
                        ivThumbnailDetails.setWeatherIcon(WeatherUtils.geIconSummaryWeather(mHourlyModel.getIcon(), percentRain));
                    }
                }catch (Exception e){
                    DebugLog.loge(e);
                }
                // Only the Celsius value is rounded here; the Fahrenheit value is rounded when
                // printed, and only the min text view is used for hourly rows.
                double temperatureC = (double) Math.round(mHourlyModel.getTemperature());
                double temperatureF = Utils.convertCtoF(mHourlyModel.getTemperature());
                temperatureC = UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature) ? temperatureC : temperatureF;
                tvTemperatureMinDetails.setText(Math.round(temperatureC) + mAppUnits.temperature);

                tvStatusSummaryDetails.setText(WeatherUtils.geTextSummaryWeather(mHourlyModel.getSummary(), mContext));
                String direction = mContext.getString(R.string.lbl_wind_speed);
                String descriptionWindDirection = WeatherUtils.windDirectionFromDegress(mHourlyModel.getWindBearing(), mContext);
                double windSpeed = (double) Math.round(WeatherUtils.windSpeedWithAppUnits(mAppUnits, mHourlyModel.getWindSpeed()));
                tvWindSpeedDetails.setText(WeatherUtils.detailsWind(direction, descriptionWindDirection, windSpeed, mAppUnits));

                double humidity = mHourlyModel.getHumidity();
                tvHumidityDetails.setText(Math.round(humidity * 100) + " %");

                int index = (int) mHourlyModel.getUvIndex();
                tvUVIndexDetails.setText(index + " (" + WeatherUtils.getUVIndexDescription(mContext, index) + ")");


                if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(mWeather.getCurrently().getPressure()) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToHpa(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToInHg(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(mAppUnits.pressure)) {
                    tvPressureDetails.setText(Math.round(Utils.convertMbarToMmHg(mWeather.getCurrently().getPressure())) + " " + mAppUnits.pressure);
                }
                if (UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    tvVisibilityDetails.setText(Math.round(Utils.convertMiToKm(mHourlyModel.getVisibility())) + " " + mAppUnits.distance);
                }
                if (UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(mAppUnits.distance)) {
                    tvVisibilityDetails.setText(Math.round(mHourlyModel.getVisibility()) + " " + mAppUnits.distance);
                }

                Utils.loadImageWithGlide(mContext, ivItemDetails, WeatherUtils.getImgItemWeatherDetails(mHourlyModel.getIcon()));
                // Any exception while reading the intensity falls back to showing "0 in".
                try {
                    tvPrecipitationDetails.setText(mHourlyModel.getPrecipIntensity() + " in");
                }catch (Exception e) {
                    tvPrecipitationDetails.setText("0 in");
                }
            }
        }

        @Override
        public void onClick(int position) {
            // The index passed to the listener is the item's place in the typed list, found by
            // indexOf, so equal items report the first match.
            int index = 0 ;
            if("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
                DataDay data = (DataDay) listObject.get(position);
                 index = listDaily.indexOf(data);
            }
            else {
                DataHour data = (DataHour) listObject.get(position);
                index = listHourly.indexOf(data);
            }
            final int adapterPosition = index;
            rlDetailsDailyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mListener must have been set by a load before any click, and the address
                    // comes from the shared Weather, not from the row.
                    mListener.onItemClick(adapterPosition, mWeather.getAddressFormatted());
                }
            });

        }

        @Override
        protected void onBindData() {

        }
    }


    /**
     * Ad row; the shown code binds its views but places nothing in the frame.
     */
    public class NativeAdsHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_details)
        ImageView ivItemDetails;
        @BindView(R.id.fr_native_ads)
        FrameLayout frNativeAds;
        @BindView(R.id.view_ads_item)
        CardView cardView;

        public NativeAdsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
        }

        @Override
        protected void onBindData() {

        }

        @Override
        public void onClick(int position) {

        }
    }


    /**
     * Receives the typed list index of a clicked row and the location's formatted address.
     */
    public interface DailyDetailsListener {
        void onItemClick(int position, String addressFormatted);
    }
}
