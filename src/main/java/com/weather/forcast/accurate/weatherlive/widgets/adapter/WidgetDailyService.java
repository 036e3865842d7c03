/*
 * Gives each widget list bound to this service a new WidgetDailyFactory built from the binding
 * intent.
 */
package com.weather.forcast.accurate.weatherlive.widgets.adapter;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetDailyService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetDailyFactory(this, intent);
    }
}
