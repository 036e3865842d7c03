/*
 * Builds the marker info window for temperature markers. getView inflates a layout whose root is
 * used as a TextView, and fillView writes the marker's temperature into it with a degree sign,
 * putting the named icon on the left.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.map.aeris.maps.AerisMarkerWindow;
import com.weather.map.core.utils.FileUtil;
import com.weather.map.core.utils.WeatherUtil;

public class TemperatureWindowAdapter extends AerisMarkerWindow {
    private LayoutInflater inflater;
    private Context context;

    public TemperatureWindowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void fillView(View v, Marker m) {
        TextView text = (TextView) v;
        // Every marker shown through this adapter must carry TemperatureInfoData, otherwise this
        // cast throws.
        TemperatureInfoData data = (TemperatureInfoData) getData(m);
        text.setText(WeatherUtil.appendDegree(data.temperature));
        // FileUtil resolves the icon name to a drawable resource id. The zeros mean there is no
        // top, right or bottom drawable.
        text.setCompoundDrawablesWithIntrinsicBounds(FileUtil.getDrawableByName(data.icon, context), 0, 0, 0);

    }

    @Override
    public void onInfoWindowPressed(Marker m) {
    }

    @Override
    public View getView() {
        // Inflating with a null parent returns the layout's root view itself, so that root must be
        // a TextView.
        return (TextView) inflater.inflate(R.layout.dialog_aeris_windowadapter, null);
    }
}
