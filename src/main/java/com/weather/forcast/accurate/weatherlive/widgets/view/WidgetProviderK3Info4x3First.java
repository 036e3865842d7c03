/*
 * Draws one 4x3 home-screen weather widget through RemoteViews. updateWidget asks WidgetHelper for
 * the current address and unit settings. With no address it sends a bare layout whose daily area
 * opens SearchLocationActivity. Otherwise it fills current conditions from the stored Weather,
 * binds the daily list to WidgetK3DailyService and wires a refresh button. Both branches then get
 * an open-app click on the root and are pushed to AppWidgetManager, while showLoading and
 * hideLoading pass a fresh RemoteViews of the same layout to the base-class progress-bar helpers.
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

public class WidgetProviderK3Info4x3First extends BaseAppWidget {
    /**
     * Recreated at the start of every updateWidget call; no other method reads it.
     */
    private WidgetHelper mWidgetHelper;
    /**
     * Set by updateWidget and read only within it, for resource strings and the wind direction
     * text.
     */
    private Context mContext;

    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent intent = new Intent(context, SearchLocationActivity.class);
        // Using the widget id as action makes each widget's intent differ under
        // Intent.filterEquals, which ignores extras; with request code 0 and FLAG_UPDATE_CURRENT,
        // equal intents would share one PendingIntent and the last widget's id would overwrite the
        // others.
        intent.setAction(String.valueOf(appWidgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.ll_widget_daily, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        return remoteViews;
    }

    /**
     * Attaches the daily forecast list to WidgetK3DailyService for this widget id, which travels
     * as an extra keyed by the APPWIDGET_BIND action string.
     */
    private void setRemoteDailyAdapter(Context context, RemoteViews remoteViews, int appWidgetId) {
        Intent intent = new Intent(context, WidgetK3DailyService.class);
        intent.putExtra("android.appwidget.action.APPWIDGET_BIND", appWidgetId);
        // Embedding the intent's own URI as its data makes intents for different widget ids
        // unequal, so the system keeps a separate list factory per widget instead of reusing the
        // first one bound.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(R.id.list_daily_widget, intent);
        remoteViews.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);
    }

    @Override
    public void hideLoading(Context context, int appWidgetId) {
        // A new RemoteViews of this layout goes to the base class with the widget id; no weather
        // fields are set on it.
        RemoteViews rv = new RemoteViews(context.getPackageName(), getLayoutId());
        hideProgressBar(rv, context, appWidgetId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_k3_4x3_first;
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), getLayoutId());
        showProgressBar(rv, context, appWidgetId);
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.mContext = context;
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address currentAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnit = mWidgetHelper.getAppUnit();
        if (currentAddress == null) {
            // Discards the views created above in favour of a layout whose only wiring is the
            // search click, so no weather field is filled.
            remoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {
            // The offset computed next is parsed from a string: "5.5" hours gives 5.5 × 3,600,000
            // = 19,800,000 ms, and Float.parseFloat throws on null or non-numeric text.
            Weather weather = mWidgetHelper.getWeatherByAddress(currentAddress);
            // offset is given in hours; convert to milliseconds
            int offset = (int) (Float.parseFloat(weather.getOffset()) * 60.0F * 60.0F * 1000.0F);
            // The first daily entry is taken as today; an empty list throws here.
            DataDay itemToday = weather.getDaily().getData().get(0);
            // The unit setting is compared case-insensitively, and temperatures are treated as
            // Celsius, converted only in the F branch. If the setting matches neither type, the
            // four temperature views keep their layout defaults. Example: min 17.5 and max 24.4
            // give "18" + unit + " | " + "24" + unit.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(weather.getCurrently().getTemperature()));
                remoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnit.temperature);
                remoteViews.setTextViewText(R.id.tv_feelike_widget, "" + this.mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(weather.getCurrently().getApparentTemperature()) + appUnit.temperature);
                remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget, Math.round(itemToday.getTemperatureMin()) + appUnit.temperature + " | " + Math.round(itemToday.getTemperatureMax()) + appUnit.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())));
                remoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnit.temperature);
                remoteViews.setTextViewText(R.id.tv_feelike_widget,"" + this.mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(Utils.convertCtoF(weather.getCurrently().getApparentTemperature())) + appUnit.temperature);
                remoteViews.setTextViewText(R.id.tv_min_max_temperature_widget, Math.round(Utils.convertCtoF(itemToday.getTemperatureMin())) + appUnit.temperature + " | " + Math.round(Utils.convertCtoF(itemToday.getTemperatureMax())) + appUnit.temperature);
            }
            remoteViews.setTextViewText(R.id.tv_status_summary_widget, weather.getCurrently().getSummary());
            remoteViews.setTextViewText(R.id.tv_address_name_widget, weather.getAddressFormatted());
            // Calls setTimeZone on the hour view with the weather's zone id, so that view formats
            // the hour itself, while the date line below is built from the numeric offset.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offset));
            // The probability string is a fraction scaled to percent: "0.35" gives 35.0 for the
            // icon choice, and the text line below parses it again and rounds to "35 %".
            double precipProbability = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), precipProbability));
            remoteViews.setTextViewText(R.id.tv_precipitation_widget, Math.round(Float.parseFloat(weather.getCurrently().getPrecipProbability()) * 100) + " %");
            remoteViews.setTextViewText(R.id.tv_wind_speed_widget, WeatherUtils.getWindSpeed(weather, appUnit));
            // The cast truncates toward zero, so 6.8 shows as 6.
            int uvIndex = (int) weather.getCurrently().getUvIndex();
            remoteViews.setTextViewText(R.id.tv_uv_index_widget, "" + this.mContext.getResources().getString(R.string.lbl_uv_index) + ": " + uvIndex);
            remoteViews.setTextViewText(R.id.tv_wind_direction_widget, WeatherUtils.windDirectionFromDegress(weather.getCurrently().getWindBearing(), this.mContext));
            remoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            setRemoteDailyAdapter(context, remoteViews, appWidgetId);
            // Runs before updateAppWidget, so the list refresh is requested before the adapter set
            // above reaches the host.
            WeatherUtils.refreshWidgetDailyItem(this.mContext, appWidgetId);
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", currentAddress.id));
        }
        // Applied after both branches, so the root opens the app even when no address is chosen.
        setOpenAppIntent(context, appWidgetId, R.id.rl_widget_4x3, remoteViews);
        // Sends the complete RemoteViews, replacing whatever this widget id showed before.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }
}
