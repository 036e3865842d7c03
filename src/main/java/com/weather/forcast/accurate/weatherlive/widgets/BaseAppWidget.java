/*
 * Base class for home-screen weather widget providers. Subclasses draw each widget and show or
 * hide its loading state. This class wires up the taps. getWidgetActionIntent builds a broadcast
 * back to the same concrete provider that carries an action, the widget id and an address id. When
 * onReceive gets WIDGET_REFRESH, it shows loading and queues WidgetDataService for that address.
 * onUpdate redraws every requested widget id and hides loading on each one that succeeds.
 */
package com.weather.forcast.accurate.weatherlive.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetDataService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

public abstract class BaseAppWidget extends AppWidgetProvider {

    private WidgetHelper mWidgetHelper;

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Makes a tap on layoutId open StartActivity for this widget.
     */
    protected void setOpenAppIntent(Context context, int appWidgetId, int layoutId, RemoteViews rv) {
        Intent intentOpenApp = new Intent(context, StartActivity.class);
        // PendingIntents are matched by action and not by extras, so a per-widget action stops
        // widgets from sharing one PendingIntent and overwriting each other's extras.
        intentOpenApp.setAction(String.valueOf(appWidgetId));
        intentOpenApp.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // NEW_TASK is needed to start an activity from outside one; CLEAR_TOP with SINGLE_TOP
        // reuses an existing StartActivity.
        intentOpenApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntentMain = PendingIntent.getActivity(context, 0,
                intentOpenApp, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(layoutId, pendingIntentMain);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super first sends the standard widget broadcasts to onUpdate and the other callbacks;
        // the custom handling comes after.
        super.onReceive(context, intent);
        // System broadcasts without extras stop here.
        if (intent == null || intent.getExtras() == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle.containsKey("WIDGET_ACTION")) {
            String action = String.valueOf(bundle.getString("WIDGET_ACTION", ""));
            // The address id and the widget id both default to 0 when missing.
            long addressId = bundle.getLong("ADDRESS_ID", 0);
            int appWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            // Matched without regard to case; every other action is ignored.
            if (action.equalsIgnoreCase("WIDGET_REFRESH")) {
                // Loading is shown before the job is queued. Only onUpdate hides it again.
                showLoading(context, appWidgetId);
                refreshWidgets(context, addressId);
            }
        }
    }

    /**
     * Sends the address id under two keys along with the update flag. If queuing fails, the error
     * is logged and the loading state stays on.
     */
    private synchronized void refreshWidgets(Context context, long addressId) {
        try {
            Intent startIntent = new Intent(context, WidgetDataService.class);
            startIntent.putExtra("ADDRESS_ID", addressId);
            startIntent.putExtra("KEY_ADDRESS_ID", addressId);
            startIntent.putExtra("KEY_ADDRESS_UPDATE", true);
            WidgetDataService.enqueueWork(context, startIntent);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * The broadcast goes to getClass(), the concrete subclass, so that same provider's onReceive
     * handles the tap.
     */
    protected PendingIntent getWidgetActionIntent(Context context, int appWidgetId, String action, long addressId) {
        Intent intent = new Intent(context, getClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("WIDGET_ACTION", action);
        intent.putExtra("ADDRESS_ID", addressId);
        // For example, "WIDGET_REFRESH" with widget 12 gives "WIDGET_REFRESH12", unique per widget
        // and action for the matching reason given above.
        intent.setAction(action + String.valueOf(appWidgetId));
        // Constructing PendingIntent
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Built once for each provider instance.
        if (mWidgetHelper == null)
            mWidgetHelper = new WidgetHelper(context);
        for (int appWidgetId : appWidgetIds) {
            // Each widget has its own try, so one failure does not stop the rest. hideLoading runs
            // only after updateWidget succeeds.
            try {
                updateWidget(context, appWidgetManager, appWidgetId);
                hideLoading(context, appWidgetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Swaps the refresh icon for the progress bar and pushes rv to the widget, which replaces its
     * views with rv.
     */
    protected void showProgressBar(RemoteViews rv, Context mContext, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        rv.setViewVisibility(R.id.iv_update_data_widget, View.GONE);
        rv.setViewVisibility(R.id.progress_bar_widget, View.VISIBLE);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * Brings the refresh icon back, hides the progress bar and pushes rv to the widget.
     */
    protected void hideProgressBar(RemoteViews rv, Context mContext, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        rv.setViewVisibility(R.id.iv_update_data_widget, View.VISIBLE);
        rv.setViewVisibility(R.id.progress_bar_widget, View.GONE);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * Draws and pushes one widget. Exceptions thrown here are caught for each id in onUpdate.
     */
    public abstract void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId);

    public abstract int getLayoutId();

    public abstract void hideLoading(Context context, int appWidgetId);

    public abstract void showLoading(Context context, int appWidgetId);

}
