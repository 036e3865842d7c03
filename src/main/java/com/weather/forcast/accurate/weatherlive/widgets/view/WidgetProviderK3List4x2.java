/*
 * Fills a weather widget showing the location name, a condition-based background and two scrolling
 * lists, hourly and daily, each backed by its own RemoteViewsService. With no stored address it
 * shows the bare layout instead, whose daily area opens location search for this widget. Every
 * update builds a fresh RemoteViews, attaches both lists before refreshing the daily items, and
 * ends with an open-app click on the root and a full push.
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
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetDailyService;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetHourlyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public class WidgetProviderK3List4x2 extends BaseAppWidget {
    private WidgetHelper mWidgetHelper;
    private Context mContext;

    /**
     * Used when no address is stored: tapping the daily area opens SearchLocationActivity carrying
     * this widget's id.
     */
    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent viewWeatherIntent = new Intent(context, SearchLocationActivity.class);
        // The widget id as action keeps each widget's PendingIntent distinct, since extras are
        // ignored when matching and the request code is always 0.
        viewWeatherIntent.setAction(String.valueOf(appWidgetId));
        viewWeatherIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        viewWeatherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mRemoteViews.setOnClickPendingIntent(R.id.ll_widget_daily,
                PendingIntent.getActivity(context, 0, viewWeatherIntent, PendingIntent.FLAG_UPDATE_CURRENT));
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
        return R.layout.widget_provider_list_k3_4x2;
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Stored on every call; in this class it is read only when the daily items are refreshed.
        mContext = context;
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address mAddress = mWidgetHelper.getCurrentAddress();
        mWidgetHelper.getAppUnit();
        if (mAddress == null) {
            // Discards the views built above; on this path the refresh button gets no click
            // intent.
            mRemoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(mAddress);

            mRemoteViews.setTextViewText(R.id.tv_address_name_widget, weather.getAddressFormatted());
            mRemoteViews.setImageViewResource(R.id.iv_background_widget, WeatherUtils.getBackgroundWidgetWeather(weather.getCurrently().getIcon()));
            setRemoteHourlyAdapter(context, mRemoteViews, appWidgetId);
            // Both lists are attached before refreshWidgetDailyItem runs for this widget id.
            setRemoteDailyAdapter(context, mRemoteViews, appWidgetId);
            WeatherUtils.refreshWidgetDailyItem(mContext, appWidgetId);

            // Refresh taps carry the action string and this address's id.
            mRemoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(context, appWidgetId, "WIDGET_REFRESH", mAddress.id));
        }
        // Runs on both paths, so the root opens the app even with no address stored.
        setOpenAppIntent(context, appWidgetId, R.id.rl_widget_4x3, mRemoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
    }

    /**
     * Same binding as the hourly list below, but it targets the daily list and WidgetDailyService.
     */
    private void setRemoteDailyAdapter(Context context, RemoteViews mRemoteViews, int appWidgetId) {
        Intent intent = new Intent(context, WidgetDailyService.class);
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        mRemoteViews.setRemoteAdapter(R.id.list_daily_widget, intent);
        mRemoteViews.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);
    }

    private void setRemoteHourlyAdapter(Context context, RemoteViews mRemoteViews, int appWidgetId) {
        Intent intent = new Intent(context, WidgetHourlyService.class);
        // The widget id travels as an extra keyed by the ACTION_APPWIDGET_BIND string.
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // Encoding the intent, extras included, into its data URI makes each widget's intent
        // unequal, because Intent equality ignores extras; without it, widgets could share one
        // list factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        mRemoteViews.setRemoteAdapter(R.id.list_hourly_widget, intent);
        mRemoteViews.setEmptyView(R.id.list_hourly_widget, R.layout.widget_empty_view);
    }

}
