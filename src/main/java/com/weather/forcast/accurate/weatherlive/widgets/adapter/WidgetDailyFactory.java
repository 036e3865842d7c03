/*
 * Supplies the rows of a daily-forecast widget list. On creation and on every data change, it
 * loads the stored weather for the current address. It keeps the unit settings, the UTC offset in
 * milliseconds and the list of days. getViewAt turns one day into a row with the short weekday
 * name, an icon and the low and high temperatures in the chosen unit. The row count is fixed at
 * seven, whatever the list holds.
 */
package com.weather.forcast.accurate.weatherlive.widgets.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

import java.util.ArrayList;
import java.util.List;

public class WidgetDailyFactory implements RemoteViewsService.RemoteViewsFactory {

    private Weather mWeather;
    private AppUnits mAppUnit;
    private List<DataDay> listDailyWeather = new ArrayList<>();
    int timeOffset = 0;
    /**
     * The row count reported to the host, no matter how long the list is.
     */
    private int ITEM_SIZE = 7;

    private Context mContext;
    private int appWidgetId;
    private WidgetHelper mWidgetHelper;

    public WidgetDailyFactory(Context mContext, Intent intent) {
        this.mContext = mContext;
        // Defaults to 0 when the intent lacks this extra.
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, 0);
        this.mWidgetHelper = new WidgetHelper(mContext);
    }

    /**
     * If no weather is stored, the fields keep their earlier values. A parse or read error is
     * logged and also leaves them as they were.
     */
    private void loadDataForWidget() {
        try {
            Address currentAddress = mWidgetHelper.getCurrentAddress();
            mWeather = mWidgetHelper.getWeatherByAddress(currentAddress);
            if (mWeather != null) {
                mAppUnit = mWidgetHelper.getAppUnit();
                // The offset is hours as text and is trimmed first. For example, "5.5" gives 5.5 ×
                // 3600 × 1000 = 19,800,000 ms.
                timeOffset = (int) (Float.parseFloat(mWeather.getOffset().trim()) * 60.0F * 60.0F * 1000.0F);
                listDailyWeather = mWeather.getDaily().getData();
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public void onCreate() {
        loadDataForWidget();
    }

    @Override
    public void onDataSetChanged() {
        // Reloads so the rows show weather stored since the last load.
        loadDataForWidget();
    }

    private RemoteViews remoteViews;

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return ITEM_SIZE;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A fresh view is built for each row and kept so that getLoadingView can return it.
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.adapter_daily_widgets);
        if (!CollectionUtils.isEmpty(listDailyWeather)) {
            DataDay dataDay = listDailyWeather.get(position);
            if (dataDay != null) {
                // The stored time is in seconds, so it is multiplied by 1000. "EEE" gives the
                // short weekday name.
                remoteViews.setTextViewText(R.id.tv_day_item_widget_daily, TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, timeOffset, "EEE"));
                remoteViews.setImageViewResource(R.id.iv_summary_item_widget_daily, WeatherUtils.getIconWeatherLarge(dataDay.getIcon()));
                // Temperatures are held in Celsius, and the Fahrenheit branch converts them. Any
                // other unit leaves the layout's default text.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) { //Celsius
                    // The value is rounded and followed by the degree sign, for example 21.6
                    // becomes "22°".
                    remoteViews.setTextViewText(R.id.tv_temp_min_item_widget_daily, String.valueOf(Math.round(dataDay.getTemperatureMin())) + (char) 0x00B0);
                    remoteViews.setTextViewText(R.id.tv_temp_max_item_widget_daily, String.valueOf(Math.round(dataDay.getTemperatureMax())) + (char) 0x00B0);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) { //Fahrenheit
                    remoteViews.setTextViewText(R.id.tv_temp_min_item_widget_daily, String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMin()))) + (char) 0x00B0);
                    remoteViews.setTextViewText(R.id.tv_temp_max_item_widget_daily, String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMax()))) + (char) 0x00B0);
                }
            }
        }
        // The empty fill-in intent merges with the list's pending-intent template, so every row
        // fires the same action.
        Intent startIntent = new Intent();
        remoteViews.setOnClickFillInIntent(R.id.ll_item_widget_daily, startIntent);
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returns the last row built, or null before the first one. With null, the host uses its
        // default loading view.
        return this.remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which matches hasStableIds returning true.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
