/*
 * Binds a home-screen collection to a new WidgetK3DailyFactory for each adapter request, passing
 * the request intent on.
 */
package com.weather.forcast.accurate.weatherlive.widgets.adapter;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetK3DailyService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetK3DailyFactory(this, intent);
    }
}
