/*
 * Supplies the rows of a home-screen collection widget, one per day, each with a weekday, a date,
 * a weather icon and min/max temperatures for the first address the helper returns. The host calls
 * onCreate and onDataSetChanged, and both reload the stored weather, unit setting, time offset and
 * daily list into fields. getViewAt then reads those fields to build each row. A fresh RemoteViews
 * is made for each row and kept in a field, and getLoadingView hands that field back.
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

public class WidgetK3DailyFactory implements RemoteViewsService.RemoteViewsFactory {
    private Context mContext;
    private RemoteViews remoteViews;
    private WidgetHelper mWidgetHelper;
    private Weather mWeather;
    private AppUnits mAppUnit;
    private List<DataDay> listDailyWeather = new ArrayList<>();
    /**
     * The place's UTC offset in milliseconds, used to format each day's timestamp; it stays 0
     * until a load succeeds.
     */
    int timeOffset = 0;

    private int appWidgetId;

    public WidgetK3DailyFactory(Context context, Intent intent) {
        mContext = context;
        // The widget id arrives as an int extra keyed by the ACTION_APPWIDGET_BIND string, and is
        // INVALID_APPWIDGET_ID when absent.
        appWidgetId = intent.getIntExtra(
                AppWidgetManager.ACTION_APPWIDGET_BIND,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        mWidgetHelper = new WidgetHelper(mContext);
    }

    /**
     * Any failure, such as a missing weather record or an offset string that won't parse, is
     * logged and leaves the fields as they were. A null address changes nothing either, so rows
     * keep showing the last data that loaded.
     */
    private void loadDataForWidget() {
        try {
            Address mAddress = mWidgetHelper.getCurrentAddress();
            if (mAddress != null) {
                mWeather = mWidgetHelper.getWeatherByAddress(mAddress);
                mAppUnit = mWidgetHelper.getAppUnit();
                // The offset in hours becomes milliseconds: "7" gives 7 × 3,600,000 = 25,200,000,
                // and "-5.5" gives -19,800,000. Trimming lets an offset with surrounding spaces
                // still parse.
                timeOffset = (int) (Float.parseFloat(mWeather.getOffset().trim()) * 60 * 60 * 1000);
                listDailyWeather = mWeather.getDaily().getData();
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returns the last row built by getViewAt, or null before any row exists, in which case
        // the host shows its default loading view.
        return remoteViews;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.adapter_k3_daily_widget_item);
        if (!CollectionUtils.isEmpty(listDailyWeather)) {
            // Position indexes the daily list directly, so row 0 is the first day in the stored
            // forecast.
            DataDay dataDay = listDailyWeather.get(position);
            if (dataDay != null) {
                // The timestamp is in seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, and the offset then shifts it to the place's local day, formatted as
                // a short weekday name.
                remoteViews.setTextViewText(R.id.tv_day_item_widget_daily, TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, timeOffset, "EEE"));
                remoteViews.setImageViewResource(R.id.iv_summary_item_widget_daily, WeatherUtils.getIconWeatherLarge(dataDay.getIcon()));
                remoteViews.setTextViewText(R.id.tv_date_month_widget_item, TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L, timeOffset, "MM/dd"));
                // Stored temperatures are treated as Celsius: they are rounded as they are for C
                // and converted for F. With min 12.6 and max 20.4 in C, the text is 13 and 20,
                // each followed by the unit string, on two lines. A unit that matches neither case
                // leaves the layout's default text.
                if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget_item, String.valueOf(Math.round(dataDay.getTemperatureMin())) + mAppUnit.temperature +
                            "\n" + Math.round(dataDay.getTemperatureMax()) + mAppUnit.temperature);
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget_item, String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMin()))) + mAppUnit.temperature +
                            "\n" + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + mAppUnit.temperature);
                }
            }
        }
        // An empty fill-in intent adds no extras, so a tap on any row fires the collection's click
        // template unchanged.
        Intent fillInIntent = new Intent();
        remoteViews.setOnClickFillInIntent(R.id.ll_item_widget_daily, fillInIntent);
        return remoteViews;
    }

    @Override
    public void onCreate() {
        loadDataForWidget();
    }

    /**
     * Runs when the host is told the collection's data changed, and re-reads the database so rows
     * reflect the latest stored forecast.
     */
    @Override
    public void onDataSetChanged() {
        loadDataForWidget();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Item ids are the positions; because hasStableIds returns true, the host can reuse rows by
     * position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
