/*
 * Feeds the hourly forecast strip, showing up to 48 hours with an icon, a temperature in the
 * selected unit and a clock time. addItemsHourly supplies the data, time offset and listener, and
 * setAppUnitForViewHolder supplies the unit settings. Both must have run before rows are bound,
 * because onBind reads mAppUnits and the click handler uses mListener. Times are shifted by the
 * stored offset and follow the device's 12- or 24-hour setting.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class HourlyMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<DataHour> listHourlyWeather = new ArrayList<>();
    private Context mContext;
    private AppUnits mAppUnits;
    private int offset = 0;
    private HourlyHomeListener mListener;

    /**
     * Copies the list, so later edits to the caller's list stay invisible until the next call.
     */
    public void addItemsHourly(List<DataHour> listHourlyWeather, int offset, HourlyHomeListener mListener) {
        this.listHourlyWeather.clear();
        this.listHourlyWeather.addAll(listHourlyWeather);
        this.offset = offset;
        this.mListener = mListener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Show at most 48 hours
        return Math.min(48, listHourlyWeather.size());
    }

    /**
     * onBind dereferences this value, so a row bound before this call would throw a
     * NullPointerException.
     */
    public void setAppUnitForViewHolder(AppUnits mAppUnits) {
        this.mAppUnits = mAppUnits;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
        holder.onClick(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the 24-hour format check in onBind.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hourly_home, parent, false);
        return new HourlyHolder(view);
    }

    public class HourlyHolder extends BaseViewHolder {
        @BindView(R.id.tv_temperature_hourly_item)
        TextView tvTemperatureHourlyItem;
        @BindView(R.id.iv_hourly_item)
        WeatherIconView ivHourlyItem;
        @BindView(R.id.tv_time_hourly_item)
        TextView tvTimeHourlyItem;
        @BindView(R.id.rl_hourly_home_item)
        LinearLayout rlHourlyHomeItem;

        public HourlyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DataHour item = listHourlyWeather.get(position);
            // A fraction string such as "0.6" becomes 60.0 percent for the icon choice.
            double temPreci = Double.parseDouble(item.getPrecipProbability()) * 100;
            ivHourlyItem.setWeatherIcon(WeatherUtils.geIconSummaryWeather(item.getIcon(), temPreci));
            // Both the reading and its convertCtoF result are rounded up front, and the unit
            // setting then decides which one is shown.
            long tem = Math.round(item.getTemperature());
            long temF = Math.round(Utils.convertCtoF(item.getTemperature()));
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                // Single digits from 0 to 9 are padded, so 7 shows as "07°", while -3 stays "-3°"
                // and 12 stays "12°".
                if (tem < 10 && tem >= 0) {
                    tvTemperatureHourlyItem.setText("0" + tem + "°");
                } else {
                    tvTemperatureHourlyItem.setText(tem + "°");
                }
            }
            // The unit string is compared without regard to case, and each unit is checked in its
            // own if.
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnits.temperature)) {
                if (temF < 10 && temF >= 0) {
                    tvTemperatureHourlyItem.setText("0" + temF + "°");
                } else {
                    tvTemperatureHourlyItem.setText(temF + "°");
                }
            }
            // For a 3 PM reading, the 12-hour pattern gives "3:00 PM" and the 24-hour pattern
            // gives "15:00". Either way the time is in seconds and is scaled to milliseconds
            // first.
            if (!DateFormat.is24HourFormat(mContext)) {
                String time = TimeUtils.getDateTimeByOffSet(item.getTime() * 1000L, offset, "h:mm a");
                tvTimeHourlyItem.setText(time);
            } else {
                String time = TimeUtils.getDateTimeByOffSet(item.getTime() * 1000L, offset, "HH:mm");
                tvTimeHourlyItem.setText(time);
            }
        }

        @Override
        protected void onBindData() {

        }

        @Override
        public void onClick(int position) {
            // Every row reports the same callback with no position, so a tap anywhere opens the
            // same hourly view.
            rlHourlyHomeItem.setOnClickListener(view -> mListener.onItemHourlyClick());
        }
    }

    public interface HourlyHomeListener {
        void onItemHourlyClick();
    }
}
