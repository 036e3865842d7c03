/*
 * Draws a 4x2 home-screen widget with current weather and a daily forecast list for the first
 * address the helper returns. updateWidget reads the address and the unit setting. With no
 * address, it shows a layout whose tap opens the location search. Otherwise it fills in the
 * temperature, place name, date, clock time zone and icon, attaches the daily list adapter and the
 * tap actions, and pushes the views to the AppWidgetManager. Loading state is shown or hidden
 * through the base class's progress helpers on a fresh copy of the layout.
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
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.widgets.BaseAppWidget;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetDailyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetKeys;

public class WidgetProviderDaily4x2 extends BaseAppWidget {
    private WidgetHelper mWidgetHelper;
    private Context mContext;

    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent activityIntent = new Intent(context, SearchLocationActivity.class);
        // Using the widget id as the action makes each widget's intent distinct. With request code
        // 0 and FLAG_UPDATE_CURRENT, equal intents would share one PendingIntent, and the last
        // widget's id extra would overwrite the others'.
        activityIntent.setAction(String.valueOf(appWidgetId));
        activityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // NEW_TASK is required to start an activity from a widget's non-activity context;
        // CLEAR_TOP and SINGLE_TOP reuse an existing search screen instead of stacking another
        // one.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_widget_daily, pendingIntent);
        return remoteViews;
    }

    private void setRemoteDailyAdapter(Context context, final RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, WidgetDailyService.class);
        // The widget id travels as an int extra keyed by the ACTION_APPWIDGET_BIND string.
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        //When intents are compared, the extras are ignored, so we need to embed the extras
        // into the data so that the extras will not be ignored.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.list_daily_widget, intent);
        // The empty view is displayed when the collection has no items.
        views.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);
    }

    @Override
    public void hideLoading(Context context, int appWidgetId) {
        // Builds a fresh instance of this widget's layout and passes it, with the widget id, to
        // the base class helper.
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
        mContext = context;
        // A new helper is built on each update, so the address and unit reads come from the
        // database at call time.
        mWidgetHelper = new WidgetHelper(mContext);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        // With no saved address, the views built above are replaced by the search-location layout,
        // and nothing else is filled in.
        if (address == null) {
            remoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // The offset in hours becomes milliseconds, so "-3" gives -10,800,000; it shifts the
            // widget's date line to the place's local date.
            int offset = (int) (Float.parseFloat(weather.getOffset()) * 60 * 60 * 1000);
            // The temperature is treated as Celsius: it is rounded for C, so 21.6 shows as 22
            // followed by the unit and the place name, and converted for F. A unit that matches
            // neither case leaves the layout text.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(weather.getCurrently().getTemperature()) +
                        appUnits.temperature + " - " + weather.getAddressFormatted());
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature())) +
                        appUnits.temperature + " - " + weather.getAddressFormatted());
            }
            // RemoteViews calls a method named setTimeZone with a String argument on that view, so
            // the view must have one; it receives the place's stored timezone string.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offset));
            remoteViews.setImageViewResource(R.id.iv_status_widget, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(mContext,
                    appWidgetId, WidgetKeys.WIDGET_REFRESH, address.id));
            // Attaches the daily list adapter to these same views before they are pushed, so the
            // list is bound in the single update below.
            setRemoteDailyAdapter(context, remoteViews, appWidgetId);
            WeatherUtils.refreshWidgetDailyItem(mContext, appWidgetId);
            //set refresh widget
            remoteViews.setOnClickPendingIntent(R.id.iv_update_data_widget, getWidgetActionIntent(mContext,
                    appWidgetId, WidgetKeys.WIDGET_REFRESH, address.id));
            // Only with a place: in the empty branch the search-location click stays on this view.
            setOpenAppIntent(context, appWidgetId, R.id.ll_widget_daily, remoteViews);
        }
        // One updateAppWidget call replaces the widget's whole view tree with whichever views were
        // built.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_daily_4x2;
    }
}
