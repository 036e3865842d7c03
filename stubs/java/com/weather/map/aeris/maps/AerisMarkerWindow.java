// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.aeris.maps;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * An info window for map markers: the subclass makes the view and fills it from the marker's data
 * (the marker's tag). Set it on a map as its info-window adapter and click listener.
 */
public abstract class AerisMarkerWindow implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    public abstract View getView();

    public abstract void fillView(View view, Marker marker);

    public abstract void onInfoWindowPressed(Marker marker);

    protected Object getData(Marker marker) {
        return marker.getTag();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = getView();
        fillView(view, marker);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        onInfoWindowPressed(marker);
    }
}
