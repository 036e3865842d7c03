/*
 * Fills a home-screen weather widget for the stored current address. With no address, it shows the
 * bare layout, and its daily area opens location search. Otherwise it loads that address's weather
 * through WidgetHelper and writes the current conditions, today's min and max, pressure, wind, UV,
 * local date and background, then binds a daily list served by WidgetDailyService. updateWidget
 * stores the context in mContext before setPressure and setDirection run, because both helpers
 * read that field. Both paths end with an open-app click on the root and a full push through
 * AppWidgetManager.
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
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetDailyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

/**
 * Each call builds a fresh RemoteViews from getLayoutId and pushes it whole, so any view not set
 * during a pass shows its layout default.
 */
public class WidgetProviderK3Info4x3Two extends BaseAppWidget {
    /**
     * Replaced with a new WidgetHelper on every updateWidget call.
     */
    private WidgetHelper mWidgetHelper;

    /**
     * Set at the start of updateWidget and read by setPressure, setDirection and the label
     * lookups; it is null until the first update.
     */
    private Context mContext;

    /**
     * Used when no address is stored: tapping the daily area opens SearchLocationActivity carrying
     * this widget's id.
     */
    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent viewWeatherIntent = new Intent(context, SearchLocationActivity.class);
        // The widget id as action keeps each widget's PendingIntent distinct: matching ignores
        // extras and the request code is always 0, so FLAG_UPDATE_CURRENT would otherwise
        // overwrite one shared id extra.
        viewWeatherIntent.setAction(String.valueOf(appWidgetId));
        viewWeatherIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Clears activities above an existing search screen and reuses it when it is already on
        // top, instead of stacking copies.
        viewWeatherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mRemoteViews.setOnClickPendingIntent(R.id.ll_widget_daily,
                PendingIntent.getActivity(context, 0, viewWeatherIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        return mRemoteViews;
    }

    @Override
    public void hideLoading(Context context, int appWidgetId) {
        // Builds a throwaway view set of this layout only to hand to the progress helper; no
        // weather views are filled here.
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        hideProgressBar(mRemoteViews, context, appWidgetId);
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {
        // Same pattern as hideLoading, handing a fresh view set of this layout to the show helper.
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        showProgressBar(mRemoteViews, context, appWidgetId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_k3_4x3_two;
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Must come before setPressure and setDirection below, which read mContext rather than the
        // parameter.
        mContext = context;
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address mAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnit = mWidgetHelper.getAppUnit();
        if (mAddress == null) {
            // Discards the views prepared above; on this path the refresh button gets no click
            // intent.
            mRemoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(mAddress);
            // offset is given in hours
            int offsetInMilis = (int) ((Float.parseFloat(weather.getOffset())) * 60 * 60 * 1000);
            // Today's min and max come from the first daily entry, so the daily list needs at
            // least one element or get(0) throws.
            DataDay dataDay = weather.getDaily().getData().get(0);
            // Only the F branch passes the temperatures through convertCtoF. If the unit
            // matches neither type, the temperature views keep their layout defaults.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                // Math.round yields a whole number, so 21.6 shows as "22"; the unit string goes
                // into its own view on the next line.
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(weather.getCurrently().getTemperature()));
                mRemoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnit.temperature);
                // Labels read as the localized prefix, a space, the rounded value, then the unit
                // string with no space between.
                mRemoteViews.setTextViewText(R.id.tv_feelike_widget, mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(weather.getCurrently().getApparentTemperature()) + appUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_temp_min_item_widget, mContext.getResources().getString(R.string.lbl_min) + " " + Math.round(dataDay.getTemperatureMin()) + appUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_temp_max_item_widget, mContext.getResources().getString(R.string.lbl_max) + " " + Math.round(dataDay.getTemperatureMax()) + appUnit.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                // Same text layout as the C branch, but each value goes through convertCtoF before
                // rounding, so the model's values are treated as Celsius.
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, "" + Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())));
                mRemoteViews.setTextViewText(R.id.tv_type_temperature_widget, "" + appUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_feelike_widget, mContext.getResources().getString(R.string.lbl_feels_like) + " " + Math.round(Utils.convertCtoF(weather.getCurrently().getApparentTemperature())) + appUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_temp_min_item_widget, mContext.getResources().getString(R.string.lbl_min) + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMin())) + appUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_temp_max_item_widget, mContext.getResources().getString(R.string.lbl_max) + " " + Math.round(Utils.convertCtoF(dataDay.getTemperatureMax())) + appUnit.temperature);
            }
            mRemoteViews.setTextViewText(R.id.tv_status_summary_widget, weather.getCurrently().getSummary());
            mRemoteViews.setTextViewText(R.id.tv_address_name_widget, weather.getAddressFormatted());
            // Calls setTimeZone(String) on the target view by reflection, so the view behind this
            // id must have that method; no hour text is set here.
            mRemoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            // Uses the millisecond offset from above, so the shown date follows the location's
            // zone rather than the device's.
            mRemoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offsetInMilis));
            // Scales the probability string to a percentage before the icon is picked: "0.35"
            // becomes 35.0; an unparsable string throws NumberFormatException.
            double prep = Double.parseDouble(weather.getCurrently().getPrecipProbability()) * 100;
            mRemoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.geIconSummaryWeather(weather.getCurrently().getIcon(), prep));
            setPressure(weather, mRemoteViews, appUnit);
            String windSpeed = WeatherUtils.getWindSpeedShort(weather, appUnit);
            mRemoteViews.setTextViewText(R.id.tv_wind_speed_widget, windSpeed);
            mRemoteViews.setTextViewText(R.id.tv_wind_speed_type_widget, "" + appUnit.windspeed);
            // The cast truncates, so a UV index of 5.8 shows as 5.
            int uvindex = (int) weather.getCurrently().getUvIndex();
            mRemoteViews.setTextViewText(R.id.tv_uv_index_widget, this.mContext.getResources().getString(R.string.lbl_uv_index) + ": " + uvindex);
            setDirection(weather, mRemoteViews);
            mRemoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            // The daily list adapter is attached before refreshWidgetDailyItem runs for this
            // widget id.
            setRemoteDailyAdapter(context, mRemoteViews, appWidgetId);
            WeatherUtils.refreshWidgetDailyItem(mContext, appWidgetId);

            // Refresh taps carry the action string and this address's id; only the filled path
            // wires this button.
            mRemoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", mAddress.id));
        }
        // Runs on both paths, so the root view opens the app even when no address is stored.
        setOpenAppIntent(context, appWidgetId, R.id.rl_widget_4x3, mRemoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
    }

    /**
     * Points the daily list at WidgetDailyService for this one widget.
     */
    private void setRemoteDailyAdapter(Context context, RemoteViews mRemoteViews, int appWidgetId) {
        Intent intent = new Intent(context, WidgetDailyService.class);
        // The widget id travels as an extra keyed by the ACTION_APPWIDGET_BIND string, not by
        // EXTRA_APPWIDGET_ID.
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // Encoding the intent, extras included, into its data URI makes the intents of different
        // widget ids unequal, because Intent equality ignores extras; otherwise every widget could
        // share one list factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        mRemoteViews.setRemoteAdapter(R.id.list_daily_widget, intent);
        mRemoteViews.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);
    }

    /**
     * The mbar branch shows the raw value, and the other three convert from it first; for example
     * 1013.4 in mbar shows the label, ": 1013", a space and the unit. The checks are independent,
     * so an unmatched unit leaves the layout's text.
     */
    private void setPressure(Weather mModel, RemoteViews mRemoteViews, AppUnits appUnit) {
        if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(appUnit.pressure)) {
            mRemoteViews.setTextViewText(R.id.tv_pressure_widget, mContext.getString(R.string.lbl_pressure) + ": " + Math.round(mModel.getCurrently().getPressure()) + " " + appUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(appUnit.pressure)) {
            mRemoteViews.setTextViewText(R.id.tv_pressure_widget, mContext.getString(R.string.lbl_pressure) + ": " + Math.round(Utils.convertMbarToHpa(mModel.getCurrently().getPressure())) + " " + appUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(appUnit.pressure)) {
            mRemoteViews.setTextViewText(R.id.tv_pressure_widget, mContext.getString(R.string.lbl_pressure) + ": " + Math.round(Utils.convertMbarToInHg(mModel.getCurrently().getPressure())) + " " + appUnit.pressure);
        }
        if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(appUnit.pressure)) {
            mRemoteViews.setTextViewText(R.id.tv_pressure_widget, mContext.getString(R.string.lbl_pressure) + ": " + Math.round(Utils.convertMbarToMmHg(mModel.getCurrently().getPressure())) + " " + appUnit.pressure);
        }
    }

    // Maps the localized wind direction name to its short compass label
    private void setDirection(Weather model, RemoteViews mRemoteViews) {
        // The bearing becomes a localized direction name, which is compared against the same
        // string resources, so the mapping holds in any language those resources cover.
        String direction = WeatherUtils.windDirectionFromDegress(model.getCurrently().getWindBearing(), mContext);
        if (mContext.getString(R.string.direction_north).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "N");
        }
        if (mContext.getString(R.string.direction_east).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "E");
        }
        if (mContext.getString(R.string.direction_south).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "S");
        }
        if (mContext.getString(R.string.direction_west).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "W");
        }
        // Names between a cardinal and an intercardinal point, such as north-north-east and
        // east-north-east, fold into the nearest two-letter label; a name matching no group leaves
        // the view unchanged.
        if (mContext.getString(R.string.direction_north_east).equals(direction)
                || mContext.getString(R.string.direction_north_north_east).equals(direction)
                || mContext.getString(R.string.direction_east_north_east).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "NE");
        }
        if (mContext.getString(R.string.direction_north_west).equals(direction)
                || mContext.getString(R.string.direction_north_norh_west).equals(direction)
                || mContext.getString(R.string.direction_west_north_west).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "NW");
        }
        if (mContext.getString(R.string.direction_south_east).equals(direction)
                || mContext.getString(R.string.direction_south_south_east).equals(direction)
                || mContext.getString(R.string.direction_east_south_east).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "SE");
        }
        if (mContext.getString(R.string.direction_south_west).equals(direction)
                || mContext.getString(R.string.direction_south_south_west).equals(direction)
                || mContext.getString(R.string.direction_west_south_west).equals(direction)) {
            mRemoteViews.setTextViewText(R.id.tv_wind_direction_short_widget, "SW");
        }
    }

}
