/*
 * Gives each widget list bound to this service a new WidgetHourlyFactory built from the binding
 * intent.
 */
package com.weather.forcast.accurate.weatherlive.widgets.adapter;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetHourlyService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetHourlyFactory(this, intent);
    }
}
