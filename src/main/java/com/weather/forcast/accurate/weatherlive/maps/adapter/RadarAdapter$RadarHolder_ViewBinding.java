/*
 * Binds a RadarHolder to the views of its row. The constructor looks up the icon, the label and
 * the clickable container by id and stores them in the holder's fields, and it fails if a view is
 * missing or is not of the expected type. unbind reverses that by setting the same three fields to
 * null.
 */
package com.weather.forcast.accurate.weatherlive.maps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class RadarAdapter$RadarHolder_ViewBinding implements Unbinder {
  private RadarAdapter.RadarHolder target;

  @UiThread
  public RadarAdapter$RadarHolder_ViewBinding(RadarAdapter.RadarHolder target, View source) {
    this.target = target;

    target.ivRadarType = Utils.findRequiredViewAsType(source, R.id.iv_radar_type, "field 'ivRadarType'", ImageView.class);
    target.tvRadarType = Utils.findRequiredViewAsType(source, R.id.tv_radar_type, "field 'tvRadarType'", TextView.class);
    target.btnRadarType = Utils.findRequiredViewAsType(source, R.id.fr_radar_type, "field 'btnRadarType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarAdapter.RadarHolder target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadarType = null;
    target.tvRadarType = null;
    target.btnRadarType = null;
  }
}
