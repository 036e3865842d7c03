/*
 * Builds the RemoteViews for the transparent 4x2 layout and pushes them to the AppWidgetManager.
 * updateWidget reads the stored current address and unit settings through a WidgetHelper. With no
 * address it fills placeholders; with one it fills clock, date, place name, temperature, icon and
 * the refresh button from that address's saved weather. In both cases the root opens the app.
 * showLoading and hideLoading build a fresh RemoteViews of the same layout and hand it to the base
 * class's progress-bar helpers with the widget id.
 */
package com.weather.forcast.accurate.weatherlive.widgets.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

/**
 * Provider for the transparent 4x2 clock layout: the place's clock and date, its name, temperature
 * and a weather icon. Placeholders are shown when no address is stored.
 */
public class WidgetProviderTransparent4x2 extends BaseAppWidget {
    /**
     * Replaced by a new WidgetHelper at the start of every updateWidget call, and read only there.
     */
    private WidgetHelper mWidgetHelper;

    /**
     * Fills "--" placeholders and the current-location label.
     */
    private RemoteViews remoteViewEmpty(Context mContext) {
        // A fresh RemoteViews, so only these three texts are set: the placeholder widget gets no
        // weather icon and no refresh click.
        RemoteViews mRemoteViews = new RemoteViews(mContext.getPackageName(), getLayoutId());
        mRemoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        mRemoteViews.setTextViewText(R.id.tv_address_name_widget, mContext.getString(R.string.lbl_current_location));
        mRemoteViews.setTextViewText(R.id.tv_temperature_widget, "--");
        return mRemoteViews;
    }

    /**
     * The views passed on hold nothing but the layout; hideProgressBar decides what is applied for
     * this widget id.
     */
    @Override
    public void hideLoading(Context context, int appWidgetId) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        hideProgressBar(mRemoteViews, context, appWidgetId);
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        showProgressBar(mRemoteViews, context, appWidgetId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_transparent_4x2;
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Built per update from the caller's context, so the address and units are read fresh on
        // each call.
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address mAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnit = mWidgetHelper.getAppUnit();

        // The views built above are dropped and replaced by the placeholder set.
        if (mAddress == null) {
            mRemoteViews = remoteViewEmpty(context);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(mAddress);
            // offset is given in hours
            int offsetInMilis = (int) ((Float.parseFloat(weather.getOffset())) * 60 * 60 * 1000);
            // The clock follows the place's time zone, the date its offset.
            mRemoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            // The date is computed from the offset in milliseconds: an offset of "7" gives 7 ×
            // 3,600,000 = 25,200,000, and "5.5" gives 19,800,000.
            mRemoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offsetInMilis));
            mRemoteViews.setTextViewText(R.id.tv_address_name_widget, WeatherUtils.getCityCountryName(mAddress.formatted_address));
            // The unit is matched case-insensitively, and the shown text is the rounded value
            // followed by the unit string as stored. For example, 21.6 shows as 22 plus the unit.
            // If the unit matches neither check, the temperature text is left as the layout has
            // it.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(weather.getCurrently().getTemperature()) + appUnit.temperature);
            }
            // The saved temperature is taken as Celsius and converted before rounding.
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())) + appUnit.temperature);
            }
            // The large icon is picked from the current conditions' icon key.
            mRemoteViews.setImageViewResource(R.id.iv_status_widget, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
            // The refresh action needs the address id.
            mRemoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", mAddress.id));
        }
        // Set after either branch, so the tap-to-open intent is on the root whether or not an
        // address exists.
        setOpenAppIntent(context, appWidgetId, R.id.rl_widget_4x2, mRemoteViews);
        // Replaces everything previously shown for this widget id with these views.
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
    }

}
