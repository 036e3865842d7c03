/*
 * Fills a small widget with the current temperature, a city-and-country name and a large condition
 * icon for the stored current address. Without an address it shows "--" placeholders and a
 * current-location label. Temperatures are rounded and converted to Fahrenheit only for the F
 * unit; a unit matching neither C nor F leaves the temperature view at its layout default. The
 * refresh button is wired only when an address exists, and the open-app click is set on both paths
 * just before the push.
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
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public class WidgetProviderTransparent1x1 extends BaseAppWidget {
    private WidgetHelper mWidgetHelper;


    /**
     * Placeholder views for when no address is stored; it binds open-app to one root id here, and
     * updateWidget binds another id afterwards, so both views carry the click.
     */
    private RemoteViews remoteViewEmpty(Context mContext, int appWidgetId) {
        RemoteViews mRemoteViews = new RemoteViews(mContext.getPackageName(), getLayoutId());
        mRemoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        mRemoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        mRemoteViews.setTextViewText(R.id.tv_address_name_widget, mContext.getString(R.string.lbl_current_location));
        mRemoteViews.setTextViewText(R.id.tv_temperature_widget, "--");
        setOpenAppIntent(mContext, appWidgetId, R.id.rl_widget_4x2, mRemoteViews);
        return mRemoteViews;
    }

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
        return R.layout.widget_provider_clock_1x1;
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Replaced on every update.
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address mAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnit = mWidgetHelper.getAppUnit();

        if (mAddress == null) {
            // Discards the views built above in favour of the placeholders.
            mRemoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(mAddress);
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnit.temperature)) {
                // The rounded value and the unit are joined with no space: 21.6 becomes "22"
                // followed by the unit string.
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(weather.getCurrently().getTemperature()) + appUnit.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnit.temperature)) {
                mRemoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())) + appUnit.temperature);
            }
            // Shortens the stored address's formatted string through getCityCountryName rather
            // than using the weather model's address text.
            mRemoteViews.setTextViewText(R.id.tv_address_name_widget, WeatherUtils.getCityCountryName(mAddress.formatted_address));
            mRemoteViews.setImageViewResource(R.id.iv_status_widget, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
        }
        // Checked apart from the branch above, so the empty path leaves the refresh button without
        // an intent.
        if (mAddress != null) {
            mRemoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", mAddress.id));
        }
        setOpenAppIntent(context, appWidgetId, R.id.ll_widget_1x2, mRemoteViews);
        // Pushes the complete view set, replacing the widget's previous content.
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
    }

}
