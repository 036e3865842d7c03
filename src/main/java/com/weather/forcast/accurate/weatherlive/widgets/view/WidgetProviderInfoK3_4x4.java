/*
 * Renders the 4x4 info widget from the cached Weather of the current address. updateWidget reads
 * the address and units from WidgetHelper, fills temperatures, icons, rain chance, UV and wind
 * into a RemoteViews from getLayoutId, and pushes it with AppWidgetManager.updateAppWidget. With
 * no stored address, a placeholder is shown instead. No list adapter is attached, so everything on
 * screen comes from this one update. showLoading and hideLoading hand a fresh RemoteViews of the
 * same layout to the base class.
 */
package com.weather.forcast.accurate.weatherlive.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.utility.DebugLog;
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
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public class WidgetProviderInfoK3_4x4 extends BaseAppWidget {

    /**
     * Recreated with the current context on every updateWidget call.
     */
    private WidgetHelper mWidgetHelper;

    /**
     * Placeholder for when no address is stored. Time, date and temperature show dashes, the name
     * shows the current-location label, and the root frame opens the app through the base class
     * helper.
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
        // A null address means no saved location, so the placeholder replaces the view built
        // above.
        if (address == null) {
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            DebugLog.logd("updateWidget :: " + appUnits.temperature);
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // The offset is in hours. Multiplying by 3,600,000 gives milliseconds, so "-3" becomes
            // -10,800,000, which is passed as an int for the date text.
            float timezone = Float.parseFloat(weather.getOffset()) * 60f * 60f * 1000;
            // RemoteViews calls setTimeZone(String) on this view by name, so the view must expose
            // that method, as TextClock does.
            remoteViews.setString(R.id.tv_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_date_widget, TimeUtils.getCurrentDateWidget(context, (int) timezone));
            remoteViews.setTextViewText(R.id.tv_address_name_widget, address.formatted_address);
            // Temperatures are stored in Celsius. This branch rounds them as they are, and the
            // Fahrenheit branch converts each one with convertCtoF. A unit matching neither branch
            // leaves these texts at the layout defaults. Max and min read the first daily entry,
            // which must exist.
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

            remoteViews.setTextViewText(R.id.tv_temperature_type, appUnits.temperature);
            remoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            // The probability string is a fraction, so "0.35" gives 35.0. This value picks both
            // icons and shows as "35%".
            double percent = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), percent));
            remoteViews.setTextViewText(R.id.tv_status_summary_widget, WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));
            remoteViews.setTextViewText(R.id.tv_precipitation_rain_widget, Math.round(percent) + "%");

            remoteViews.setImageViewResource(R.id.iv_precipitation_rain_widget, WeatherUtils.getIconPrecipitation(percent));
            // The UV index is shown as descriptive text from getUVIndexDescription rather than as
            // a number.
            remoteViews.setTextViewText(R.id.tv_uv_index_widget, WeatherUtils.getUVIndexDescription(context,weather.getCurrently().getUvIndex()));
            remoteViews.setTextViewText(R.id.tv_wind_speed_widget, WeatherUtils.getValueWindSpeed(weather, appUnits));
            remoteViews.setTextViewText(R.id.tv_unit_speed_widget, appUnits.windspeed);
            // The refresh icon carries the base class's "WIDGET_REFRESH" intent, built from this
            // widget id and the address id.
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", address.id));
        }
        // Set in both branches and recorded last, so it is the root frame's final tap action. The
        // widget id as the action keeps PendingIntents of different widgets apart, because they
        // share request code 0 and extras are not compared.
        Intent newIntent = new Intent(context, StartActivity.class);
        newIntent.setAction(String.valueOf(appWidgetId));
        newIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.fr_widget_4x4, PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_k3_4x4;
    }

}
