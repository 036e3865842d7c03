/*
 * Single callback for receiving a radar layer to build a map from.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;

public interface RadarListener {
    void buildMapRadar(RadarLayer radarLayer);

}
