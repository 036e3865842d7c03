/*
 * Feeds a RecyclerView with one row per hourly forecast entry, each showing an icon, a rounded
 * temperature and a local time. Callers push data with addItemsHourly, which swaps the whole list
 * and the time offset, and set the display units with setAppUnitForViewHolder; both redraw every
 * row. HourlyHolder reads the adapter's list, units, offset and context directly, so every row
 * follows whatever these hold at bind time.
 */
package com.weather.forcast.accurate.weatherlive.todays;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class WeatherNewsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<DataHour> listHourlyWeather;
    private boolean isTemperatureC;
    private AppUnits mAppUnits;
    private int offset;
    private int ITEM_COUNT;

    /**
     * Replaces rather than appends: the old entries are dropped, so the list always matches the
     * last call.
     */
    public void addItemsHourly(List<DataHour> arrayList_, int offset) {
        this.listHourlyWeather.clear();
        this.listHourlyWeather.addAll(arrayList_);
        this.offset = offset;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listHourlyWeather.size();
    }

    /**
     * Must be called before any row is bound, because onBind reads the temperature unit from the
     * stored value.
     */
    public void setAppUnitForViewHolder(AppUnits typeUnit) {
        this.mAppUnits = typeUnit;
        notifyDataSetChanged();
    }

    public WeatherNewsAdapter() {
        isTemperatureC = true;
        listHourlyWeather = new ArrayList<>();
        offset = 0;
        ITEM_COUNT = 7;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatches to the holder, which pulls its own entry from the adapter list by position.
        holder.onBind(position);
        holder.onClick(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The parent's context is kept because rows later need it to check the device's 12/24-hour
        // setting.
        mContext = viewGroup.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_hourly_home, viewGroup, false);
        return new HourlyHolder(v);

    }

    public class HourlyHolder extends BaseViewHolder {
        @BindView(R.id.tv_temperature_hourly_item)
        TextView tvTemperatureHourlyItem;
        @BindView(R.id.iv_hourly_item)
        ImageView ivHourlyItem;
        @BindView(R.id.tv_time_hourly_item)
        TextView tvTimeHourlyItem;


        public HourlyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBindData() {

        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DataHour hour = listHourlyWeather.get(position);
            // The probability arrives as a numeric string fraction; for example "0.35" becomes
            // 35.0 before the icon is picked.
            double precipProbability = (Double.parseDouble(hour.getPrecipProbability())) * 100;
            ivHourlyItem.setImageResource(WeatherUtils.geIconSummaryWeather(hour.getIcon(), precipProbability));
            long temperatureC = Math.round(hour.getTemperature());
            long temperatureF = Math.round(Utils.convertCtoF(hour.getTemperature()));
            // Only the matching unit branch sets text; if the stored unit matches neither, the
            // reused view keeps its previous text. Single-digit non-negative values get a leading
            // zero, so 7 shows as 07°, while 12 shows as 12° and -3 as -3°.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temperatureC < 10 && temperatureC >= 0) {
                    tvTemperatureHourlyItem.setText("0" + temperatureC + "°");
                } else {
                    tvTemperatureHourlyItem.setText(temperatureC + "°");
                }
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temperatureF < 10 && temperatureF >= 0) {
                    tvTemperatureHourlyItem.setText("0" + temperatureF + "°");
                } else {
                    tvTemperatureHourlyItem.setText(temperatureF + "°");
                }
            }

            if (!DateFormat.is24HourFormat(mContext)) {
                // The entry's time is in seconds and is scaled to milliseconds before it is
                // formatted with the stored offset; the pattern follows the device clock setting.
                tvTimeHourlyItem.setText(TimeUtils.getDateTimeByOffSet(((long) hour.getTime()) * 1000, offset, "h:mm a"));
            } else {
                tvTimeHourlyItem.setText(TimeUtils.getDateTimeByOffSet(((long) hour.getTime()) * 1000, offset, "HH:mm"));
            }

        }

        @Override
        public void onClick(int position) {

        }
    }

}
