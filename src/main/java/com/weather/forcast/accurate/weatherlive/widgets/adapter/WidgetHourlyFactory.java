/*
 * Supplies the rows of an hourly-forecast widget list. It loads the stored weather for the current
 * address only in onCreate. It keeps the unit settings, the UTC offset in milliseconds and the
 * list of hours. getViewAt formats each row's time in 12- or 24-hour style to match the device
 * setting, then adds an icon and the temperature. onDataSetChanged does not reload, so the rows
 * keep the data from creation.
 */
package com.weather.forcast.accurate.weatherlive.widgets.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

import java.util.ArrayList;
import java.util.List;

public class WidgetHourlyFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context mContext;
    private int appWidgetId;
    private WidgetHelper mWidgetHelper;
    private RemoteViews remoteViews;

    private List<DataHour> listHourlyWeather = new ArrayList<>();
    private AppUnits mAppUnit;
    private Weather mWeather;
    private int offset = 0;

    /**
     * Six rows are always reported, whatever the list holds.
     */
    public static final int MAX_ITEM = 6;

    /**
     * Instantiates a new hourly widget factory.
     *
     * @param context the context
     * @param intent  the intent
     */
    public WidgetHourlyFactory(Context context, Intent intent) {
        this.mContext = context;
        // Defaults to 0 when the intent lacks this extra.
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, 0);
        this.mWidgetHelper = new WidgetHelper(this.mContext);
    }

    /**
     * With no current address, nothing is loaded. A missing weather record or a bad offset throws,
     * is logged, and leaves the earlier values.
     */
    private void loadDataHourly() {
        try {
            Address currentAddress = mWidgetHelper.getCurrentAddress();
            if (currentAddress != null) {
                mAppUnit = mWidgetHelper.getAppUnit();
                mWeather = mWidgetHelper.getWeatherByAddress(currentAddress);
                // The offset is hours as text. For example, "-4" gives -4 × 3600 × 1000 =
                // -14,400,000 ms.
                offset = (int) (Float.parseFloat(mWeather.getOffset()) * 60.0F * 60.0F * 1000.0F);
                listHourlyWeather = mWeather.getHourly().getData();
                DebugLog.logd(listHourlyWeather.size());
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public void onCreate() {
        loadDataHourly();
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return MAX_ITEM;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A fresh view is built for each row and kept for getLoadingView.
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.adapter_hourly_widgets);
        if (!CollectionUtils.isEmpty(listHourlyWeather)) {
            DataHour dataHour = listHourlyWeather.get(position);
            if (dataHour != null) {
                // The 12-hour pattern shows a time like "3:00 PM"; the 24-hour one shows "15:00".
                if (!DateFormat.is24HourFormat(mContext)) {
                    remoteViews.setTextViewText(R.id.tv_hour_item_widget_hourly, TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offset, "h:mm a"));
                } else {
                    remoteViews.setTextViewText(R.id.tv_hour_item_widget_hourly, TimeUtils.getDateTimeByOffSet(dataHour.getTime() * 1000L, offset, "HH:mm"));
                }
                remoteViews.setImageViewResource(R.id.iv_summary_item_widget_hourly, WeatherUtils.getIconWeatherLarge(dataHour.getIcon()));
                // Temperatures are held in Celsius, and the Fahrenheit branch converts them. Any
                // other unit leaves the layout's default text.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) { //Celsius
                    remoteViews.setTextViewText(R.id.tv_temp_item_widget_hourly, String.valueOf(Math.round(dataHour.getTemperature())) + (char) 0x00B0);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) { //Fahrenheit
                    remoteViews.setTextViewText(R.id.tv_temp_item_widget_hourly, String.valueOf(Math.round(Utils.convertCtoF(dataHour.getTemperature()))) + (char) 0x00B0);
                }
            }
        }
        // The empty fill-in intent merges with the list's pending-intent template, so every row
        // fires the same action.
        Intent fillInIntent = new Intent();
        remoteViews.setOnClickFillInIntent(R.id.ll_item_widget_daily, fillInIntent);
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returns the last row built, or null before the first one.
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
