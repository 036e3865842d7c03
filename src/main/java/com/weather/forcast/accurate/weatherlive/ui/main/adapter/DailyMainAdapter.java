/*
 * Feeds a horizontal list of daily forecast cells, where every row shows either the weather view
 * or the rain view, chosen by one adapter-wide flag. addItemsDaily copies the list and stores the
 * time offset, cell width and click listener, then refreshes the list. Each holder reads that
 * shared state in onBind. The weather holder also reads the Context that onCreateViewHolder
 * captures, and it forwards taps to DailyListener.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;
import com.weather.forcast.accurate.weatherlive.ui.customviews.ChartDailyItem;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyMainAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ChartDailyItem> listDailyWeather = new ArrayList<>();
    private Context mContext;
    /**
     * Read by getItemViewType, so every row gets the same view type rather than one chosen per
     * item.
     */
    private boolean isDataWeather;
    private AppUnits mAppUnits;
    private static int TYPE_WEATHER = 1;
    private static int TYPE_RAIN = 2;
    /**
     * Passed to TimeUtils to format each day's date, so dates follow this offset rather than the
     * device clock.
     */
    private int offset = 0;
    /**
     * Width in pixels forced onto every cell's root layout during bind.
     */
    public int mWith = 0;
    private DailyListener mListener;
    /**
     * The incoming list is copied, so later changes to the caller's list do not reach the adapter
     * until this is called again.
     */
    public void addItemsDaily(List<ChartDailyItem> listDailyWeather, int offset, int mWith, DailyListener mListener) {
        this.listDailyWeather.clear();
        this.listDailyWeather.addAll(listDailyWeather);
        this.mListener = mListener;
        this.offset = offset;
        this.mWith = mWith;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows one row fewer than the list holds, so the last entry is never bound. With 8
        // entries there are 7 rows, and an empty list gives 0 instead of -1.
        return Math.max(listDailyWeather.size() - 1, 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (this.isDataWeather) {
            return TYPE_WEATHER;
        }
        return TYPE_RAIN;
    }

    /**
     * This does not call notifyDataSetChanged, so a new type only appears once rows are created or
     * rebound later.
     */
    public void setTypeWeather(boolean isDataWeather) {
        this.isDataWeather = isDataWeather;
    }

    public void setViewHolderUnits(AppUnits mAppUnits) {
        this.mAppUnits = mAppUnits;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Listeners are attached on every bind, so a recycled view always reports the position it
        // currently shows.
        holder.onBind(position);
        holder.onClick(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for later use by DailyHolder.onBind when it builds the day name.
        this.mContext = parent.getContext();
        View view;
        if (viewType == TYPE_WEATHER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_daily_home, parent, false);
            return new DailyHolder(view);
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.adapter_daily_rain, parent, false);
        return new DailyRainHolder(view);
    }

    public class DailyHolder extends BaseViewHolder {
        @BindView(R.id.ll_daily_item)
        LinearLayout viewDailyItem;
        @BindView(R.id.fr_daily_item)
        FrameLayout frDailyItem;
        @BindView(R.id.tv_date_daily_item)
        TextView tvDateDaily;
        @BindView(R.id.iv_status_daily_item)
        WeatherIconView ivStatusDailyItem;
        @BindView(R.id.btn_date_daily_item)
        LinearLayout btnDateDailyItem;
        @BindView(R.id.tv_monthly_daily_item)
        TextView tvMonthlyItem;

        public DailyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            DataDay item = listDailyWeather.get(position).dataDay;
            String dateTime = TimeUtils.getDayOfWeekString(item.getTime(), listDailyWeather.get(position).getTimeZone(),mContext);
            // Html.fromHtml turns the <u> tags into underlined text.
            tvDateDaily.setText(Html.fromHtml(String.format("<u>" + dateTime + "</u>")));
            // The item time is multiplied by 1000 to turn seconds into the milliseconds TimeUtils
            // expects, then formatted as month/day, for example "03/14".
            String date = TimeUtils.getDateTimeByOffSet(item.getTime() * 1000L, offset, "MM/dd");
            tvMonthlyItem.setText(date);
            // The probability string is a fraction. For example, "0.35" becomes 35.0, which the
            // icon lookup uses along with the icon key. A non-numeric string throws
            // NumberFormatException.
            double precipPro = Double.parseDouble(item.getPrecipProbability()) * 100;
            ivStatusDailyItem.setWeatherIcon(WeatherUtils.geIconSummaryWeather(item.getIcon(), precipPro));

            ViewGroup.LayoutParams layoutParams = viewDailyItem.getLayoutParams();
            // Forces the shared cell width so that weather cells and rain cells line up in
            // columns.
            layoutParams.width = mWith;
            viewDailyItem.setLayoutParams(layoutParams);
        }

        @Override
        protected void onBindData() {
        }

        @Override
        public void onClick(int position) {
            // mListener comes from addItemsDaily, so a tap before that call has set it would
            // dereference null.
            viewDailyItem.setOnClickListener(view -> mListener.onItemClickDaily());
            btnDateDailyItem.setOnClickListener(view -> {
                // The detail callback receives the raw time of the day at the position captured
                // when the row was bound.
                mListener.onItemClickDetailsDaily(listDailyWeather.get(position).dataDay.getTime());
            });
        }
    }

    public class DailyRainHolder extends BaseViewHolder {
        @BindView(R.id.view_daily_rain)
        LinearLayout viewDailyRain;
        @BindView(R.id.iv_rain_daily_item)
        ImageView ivRainDailyItem;
        @BindView(R.id.tv_preciptation_daily_item)
        TextView tvPrecipitationDailyItem;

        public DailyRainHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Worked case: "0.184" gives 18.4 percent, the label reads "18%", and both views are
            // hidden because 18.4 is under 20. "0.2" gives 20.0, which is shown as "20%".
            double pro = Double.parseDouble(listDailyWeather.get(position).dataDay.getPrecipProbability());
            double proPercent = pro * 100;
            int imageId = WeatherUtils.getIconPrecipitation(proPercent);
            ivRainDailyItem.setImageResource(imageId);
            // Math.round on the percent returns a long, so the label never has decimals.
            tvPrecipitationDailyItem.setText(Math.round(proPercent) + "%");
            // Hide the rain indicator for low precipitation chances
            if (proPercent < 20) {
                tvPrecipitationDailyItem.setVisibility(View.GONE);
                ivRainDailyItem.setVisibility(View.GONE);
            } else {
                // Visibility is set back explicitly, because a recycled view may have been hidden
                // by an earlier low-chance item.
                tvPrecipitationDailyItem.setVisibility(View.VISIBLE);
                ivRainDailyItem.setVisibility(View.VISIBLE);
            }

            ViewGroup.LayoutParams layoutParams = viewDailyRain.getLayoutParams();
            layoutParams.width = mWith;
            viewDailyRain.setLayoutParams(layoutParams);
        }

        @Override
        protected void onBindData() {
        }

        @Override
        public void onClick(int position) {

        }
    }

    /**
     * Implemented by the screen that owns the list. The first method fires on a tap anywhere on a
     * weather cell, the second on its date button.
     */
    public interface DailyListener {
        void onItemClickDaily();

        void onItemClickDetailsDaily(long time);
    }
}
