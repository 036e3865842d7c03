/*
 * String keys and values for widget actions and the address id.
 */
package com.weather.forcast.accurate.weatherlive.widgets.helper;

public interface WidgetKeys {
    String ADDRESS_ID = "ADDRESS_ID";
    String WIDGET_ACTION = "WIDGET_ACTION";
    String WIDGET_REFRESH = "WIDGET_REFRESH";
}
