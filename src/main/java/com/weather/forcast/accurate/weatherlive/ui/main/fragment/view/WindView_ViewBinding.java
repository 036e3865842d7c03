/*
 * Fills eleven view fields of a WindView from its layout when constructed, and nulls them again in
 * unbind. The one-argument constructor delegates to the two-argument one, which does every lookup.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

/**
 * Butter Knife binder for WindView. Each lookup throws if the id is missing from the layout or has
 * another view type.
 */
public class WindView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the check that makes a second unbind throw.
   */
  private WindView target;

  @UiThread
  public WindView_ViewBinding(WindView target) {
    // The subview itself is the root that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public WindView_ViewBinding(WindView target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the lookup fails.
    target.ivTopWind = Utils.findRequiredViewAsType(source, R.id.iv_top_wind, "field 'ivTopWind'", ImageView.class);
    target.tvWindDirectionNew = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_new, "field 'tvWindDirectionNew'", TextView.class);
    target.ivTopWind2 = Utils.findRequiredViewAsType(source, R.id.iv_top_wind_2, "field 'ivTopWind2'", ImageView.class);
    target.ivTopWind1 = Utils.findRequiredViewAsType(source, R.id.iv_top_wind_1, "field 'ivTopWind1'", ImageView.class);
    // The view with this id must be a LinearLayout or a subclass of it, or the lookup throws.
    target.frGroupWind = Utils.findRequiredViewAsType(source, R.id.fr_group_wind, "field 'frGroupWind'", LinearLayout.class);
    // Field name and id differ here, as they also do for tvWindDetails, so a rename on one side
    // does not show on the other.
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed_weather, "field 'tvWindSpeed'", TextView.class);
    target.tvUnitSpeedWeather = Utils.findRequiredViewAsType(source, R.id.tv_unit_speed_weather, "field 'tvUnitSpeedWeather'", TextView.class);
    target.tvWindDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_details_new, "field 'tvWindDetails'", TextView.class);
    target.tvWindChillNew = Utils.findRequiredViewAsType(source, R.id.tv_wind_chill_new, "field 'tvWindChillNew'", TextView.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'ivDirection'", ImageView.class);
    target.tvTitleWind = Utils.findRequiredViewAsType(source, R.id.tv_title_wind, "field 'tvTitleWind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WindView target = this.target;
    // unbind() works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binder keeps no hold on the view
    // afterwards.
    this.target = null;

    // Once the fields are null, the views can be collected, and any later use of a field fails at
    // once with a null pointer.
    target.ivTopWind = null;
    target.tvWindDirectionNew = null;
    target.ivTopWind2 = null;
    target.ivTopWind1 = null;
    target.frGroupWind = null;
    target.tvWindSpeed = null;
    target.tvUnitSpeedWeather = null;
    target.tvWindDetails = null;
    target.tvWindChillNew = null;
    target.ivDirection = null;
    target.tvTitleWind = null;
  }
}
