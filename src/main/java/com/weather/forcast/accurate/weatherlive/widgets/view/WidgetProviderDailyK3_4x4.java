/*
 * Renders the 4x4 daily widget. updateWidget asks WidgetHelper for the current address, the chosen
 * units and the cached Weather for that address, writes each reading into a RemoteViews built from
 * getLayoutId, and pushes it with AppWidgetManager.updateAppWidget. When no address is stored, a
 * placeholder view is shown instead. The daily list is not filled here: setRemoteDailyAdapter
 * hands it to WidgetDailyService, which gets the widget id through the intent. showLoading and
 * hideLoading each pass a fresh RemoteViews of the same layout to the base class's progress bar
 * helpers.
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
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetDailyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public class WidgetProviderDailyK3_4x4 extends BaseAppWidget {

    /**
     * Recreated with the current context at the start of every updateWidget call, so no helper
     * state carries over between updates.
     */
    private WidgetHelper mWidgetHelper;

    /**
     * Placeholder for when no address is stored. Time, date and temperature show dashes and the
     * name shows the current-location label. Tapping the root frame opens the app through the base
     * class helper. Other fields keep the layout defaults.
     */
    private RemoteViews remoteViewEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        remoteViews.setTextViewText(R.id.tv_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_date_widget, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");
        setOpenAppIntent(context, appWidgetId, R.id.fr_widget_4x4, remoteViews);
        return remoteViews;
    }

    private void setRemoteDailyAdapter(Context context, RemoteViews remoteViews, int appWidgetId) {
        Intent adapter = new Intent(context, WidgetDailyService.class);
        adapter.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // Intent comparison ignores extras, so the whole intent, widget id included, is copied
        // into its data URI. This gives each widget a distinct adapter intent; without it, several
        // widgets of this kind could be served by one list factory.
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
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        // A null address means no location has been saved yet, so the placeholder replaces the
        // view built above.
        if (address == null) {
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // The offset string is in hours and becomes milliseconds. For example, "5.5" gives 5.5
            // × 3,600,000 = 19,800,000, which is cast to int for getCurrentDateWidget.
            float timezone = Float.parseFloat(weather.getOffset()) * 60f * 60f * 1000;
            // RemoteViews calls setTimeZone(String) on this view by name, so the view at this id
            // must have that method, as TextClock does. The clock then runs in the location's zone
            // on its own.
            remoteViews.setString(R.id.tv_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_date_widget, TimeUtils.getCurrentDateWidget(context, (int) timezone));
            remoteViews.setTextViewText(R.id.tv_address_name_widget, address.formatted_address);
            // Stored temperatures are Celsius. This branch rounds them as they are, and the
            // Fahrenheit branch below runs each one through convertCtoF. The checks ignore case,
            // and a unit matching neither branch leaves these texts at the layout defaults. Max
            // and min come from the first daily entry, so that list must not be empty.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(weather.getCurrently().getTemperature()));
                remoteViews.setTextViewText(R.id.tv_temperature_max_widget,
                        context.getString(R.string.lbl_max) + " " + Math.round(weather.getDaily().getData().get(0).getTemperatureMax()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_min_widget,
                        context.getString(R.string.lbl_min) + " " + Math.round(weather.getDaily().getData().get(0).getTemperatureMin()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_will_chill_widget,
                        context.getString(R.string.lbl_wind_chill) + " " + Math.round(weather.getCurrently().getApparentTemperature()) + appUnits.temperature);
            }

            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())));
                remoteViews.setTextViewText(R.id.tv_temperature_max_widget,
                        context.getString(R.string.lbl_max) + " " + Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_min_widget,
                        context.getString(R.string.lbl_min) + " " + Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMin())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_will_chill_widget,
                        context.getString(R.string.lbl_wind_chill) + " " + Math.round(Utils.convertCtoF(weather.getCurrently().getApparentTemperature())) + appUnits.temperature);
            }

            // Visibility is stored in miles. The mile branch rounds it directly, while the
            // kilometre branch converts first, so 6.2 mi shows as 10 km.
            if (UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(appUnits.distance)) {
                remoteViews.setTextViewText(R.id.tv_visibility_widget,
                        context.getString(R.string.lbl_visibility) + " " + Math.round(weather.getCurrently().getVisibility()) + " " + context.getString(R.string.lbl_mi));
            }

            if (UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(appUnits.distance)) {
                remoteViews.setTextViewText(R.id.tv_visibility_widget,
                        context.getString(R.string.lbl_visibility) + " " + Math.round(Utils.convertMiToKm(weather.getCurrently().getVisibility())) + " " + context.getString(R.string.lbl_km));
            }

            remoteViews.setTextViewText(R.id.tv_temperature_type, appUnits.temperature);
            remoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            // Precipitation probability arrives as a fraction in a string. "0.35" becomes 35.0,
            // which picks the status and rain icons and is shown as "35%".
            double percent = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), percent));
            remoteViews.setTextViewText(R.id.tv_status_summary_widget, WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));
            remoteViews.setTextViewText(R.id.tv_precipitation_rain_widget, Math.round(percent) + "%");
            remoteViews.setImageViewResource(R.id.iv_precipitation_rain_widget, WeatherUtils.getIconPrecipitation(percent));
            remoteViews.setTextViewText(R.id.tv_uv_index_widget, "" + (int) weather.getCurrently().getUvIndex());
            remoteViews.setTextViewText(R.id.tv_wind_speed_widget, WeatherUtils.getValueWindSpeed(weather, appUnits));
            remoteViews.setTextViewText(R.id.tv_unit_speed_widget, appUnits.windspeed);
            // Cloud cover and humidity are fractions too, so 0.8 is shown as 80.
            remoteViews.setTextViewText(R.id.tv_cloud_cover_widget,
                    context.getString(R.string.lbl_cloud_cover) + " " + Math.round(weather.getCurrently().getCloudCover() * 100) + "%");
            remoteViews.setTextViewText(R.id.tv_pressure_widget,
                    context.getString(R.string.lbl_pressure) + " " + WeatherUtils.getPressure(weather, appUnits));
            remoteViews.setTextViewText(R.id.tv_humidity_widget,
                    context.getString(R.string.lbl_humidity) + " " + Math.round(weather.getCurrently().getHumidity() * 100) + " %");
            setRemoteDailyAdapter(context, remoteViews, appWidgetId);
            // The refresh icon gets the base class's pending intent for "WIDGET_REFRESH", built
            // from this widget id and the address id.
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", address.id));
        }
        // Set in both branches and recorded last, so this is the tap action the root frame ends up
        // with. Using the widget id as the action keeps each widget's PendingIntent distinct,
        // since request code 0 is shared and extras are not compared. FLAG_UPDATE_CURRENT then
        // refreshes the extras of a matching one.
        Intent newIntent = new Intent(context, StartActivity.class);
        newIntent.setAction(String.valueOf(appWidgetId));
        newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.fr_widget_4x4, PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_daily_k3_4x4;
    }
}
