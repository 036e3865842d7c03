/*
 * Renders the 4x2 info widget. With no stored address, the daily area opens SearchLocationActivity
 * so a location can be chosen. Otherwise updateWidget fills current conditions and today's range
 * from the cached Weather, then attaches WidgetK3DailyService to supply the daily list for this
 * widget id. In both cases the root layout then gets the base class's open-app tap target, and the
 * result is pushed with AppWidgetManager.updateAppWidget.
 */
package com.weather.forcast.accurate.weatherlive.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetK3DailyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public class WidgetProviderK3Info4x2 extends BaseAppWidget {

    /**
     * Assigned at the start of each updateWidget call and read only inside it, for strings and
     * WeatherUtils helpers.
     */
    private Context mContext;

    private WidgetHelper mWidgetHelper;

    /**
     * No text is set here, so the layout defaults show. Using the widget id as the action keeps
     * each widget's search PendingIntent distinct, since request code 0 is shared.
     */
    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent intent = new Intent(context, SearchLocationActivity.class);
        intent.setAction(String.valueOf(appWidgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.ll_widget_daily, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    private void setRemoteDailyAdapter(Context context, RemoteViews remoteViews, int appWidgetId) {
        Intent adapter = new Intent(context, WidgetK3DailyService.class);
        adapter.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // Intent comparison ignores extras, so the full intent is copied into its data URI, which
        // gives each widget id its own adapter intent.
        adapter.setData(Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.list_daily_widget, adapter);
        remoteViews.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);

    }

    @Override
    public void hideLoading(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        hideProgressBar(remoteViews, context, appWidgetId);
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        showProgressBar(remoteViews, context, appWidgetId);
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.mContext = context;
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        if (address == null) {
            remoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // Hours to milliseconds, so an offset of "2" gives 7,200,000, passed as an int for the
            // date text.
            float timezone = Float.parseFloat(weather.getOffset()) * 60f * 60f * 1000;
            // Today's range is read from the first daily entry, so the daily list must not be
            // empty.
            DataDay dataDay = weather.getDaily().getData().get(0);
            // Temperatures are stored in Celsius, and the Fahrenheit branch converts each with
            // convertCtoF. A min of 18.4 and a max of 27.6 show as "18 | 28", each followed by the
            // unit string. A unit matching neither branch leaves these texts at the layout
            // defaults.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(weather.getCurrently().getTemperature()));
                remoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_feelike_widget, this.mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(weather.getCurrently().getApparentTemperature()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget, Math.round(dataDay.getTemperatureMin()) + appUnits.temperature + " | " + Math.round(dataDay.getTemperatureMax()) + appUnits.temperature);
            }

            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())));
                remoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_feelike_widget, this.mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(Utils.convertCtoF(weather.getCurrently().getApparentTemperature())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget, Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + appUnits.temperature + " | " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + appUnits.temperature);
            }

            remoteViews.setTextViewText(R.id.tv_status_summary_widget, weather.getCurrently().getSummary());
            // The shown name comes from the Weather record, not from the Address.
            remoteViews.setTextViewText(R.id.tv_address_name_widget, weather.getAddressFormatted());
            // RemoteViews calls setTimeZone(String) on this view by name, so the view must expose
            // that method, as TextClock does.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, (int) timezone));
            // The fraction "0.35" gives 35.0 for the icon choice. The text below parses the same
            // string again as a float and shows "35 %".
            double percent = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), percent));

            remoteViews.setTextViewText(R.id.tv_precipitation_widget,
                    Math.round(Float.parseFloat(weather.getCurrently().getPrecipProbability()) * 100) + " %");
            remoteViews.setTextViewText(R.id.tv_wind_speed_widget, WeatherUtils.getWindSpeed(weather, appUnits));
            // The cast truncates, so 6.8 shows as 6.
            int uvIndex = (int) weather.getCurrently().getUvIndex();
            remoteViews.setTextViewText(R.id.tv_uv_index_widget, this.mContext.getResources().getString(R.string.lbl_uv_index) + ": " + uvIndex);
            // The wind bearing in degrees is turned into direction text using the context's
            // resources.
            remoteViews.setTextViewText(R.id.tv_wind_direction_widget, WeatherUtils.windDirectionFromDegress(weather.getCurrently().getWindBearing(), this.mContext));
            remoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            setRemoteDailyAdapter(context, remoteViews, appWidgetId);
            // Called with this widget id right after the list adapter is attached.
            WeatherUtils.refreshWidgetDailyItem(this.mContext, appWidgetId);
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", address.id));
        }
        // Applies to the root layout in both branches. In the empty case, the search tap target
        // stays on the daily area.
        setOpenAppIntent(context, appWidgetId, R.id.rl_widget_4x3, remoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_k3_4x2;
    }

}
