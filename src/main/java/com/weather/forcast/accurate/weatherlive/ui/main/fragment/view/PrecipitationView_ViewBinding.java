/*
 * Connects the twelve view fields of PrecipitationView to the views with matching ids in its
 * layout, and disconnects them again. The two-argument constructor looks up each view under source
 * and assigns it to the target. unbind later nulls the same fields and can run only once per
 * binder instance.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class PrecipitationView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PrecipitationView target;

  @UiThread
  public PrecipitationView_ViewBinding(PrecipitationView target) {
    // Uses the target itself as the view tree to search, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public PrecipitationView_ViewBinding(PrecipitationView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore fails here, at bind time.
    target.tvPrecipitationNumberFirst = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_number_first, "field 'tvPrecipitationNumberFirst'", TextView.class);
    target.ivPrecipitationFirst = Utils
        .findRequiredViewAsType(source, R.id.iv_precipitation_first, "field 'ivPrecipitationFirst'", ImageView.class);
    target.tvPrecipitationFirst = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_first, "field 'tvPrecipitationFirst'", TextView.class);
    target.tvPrecipitationNumberSecond = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_number_second, "field 'tvPrecipitationNumberSecond'", TextView.class);
    target.ivPrecipitationSecond = Utils
        .findRequiredViewAsType(source, R.id.iv_precipitation_second, "field 'ivPrecipitationSecond'", ImageView.class);
    target.tvPrecipitationSecond = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_second, "field 'tvPrecipitationSecond'", TextView.class);
    target.tvPrecipitationNumberThird = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_number_third, "field 'tvPrecipitationNumberThird'", TextView.class);
    target.ivPrecipitationThird = Utils
        .findRequiredViewAsType(source, R.id.iv_precipitation_third, "field 'ivPrecipitationThird'", ImageView.class);
    target.tvPrecipitationThird = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_third, "field 'tvPrecipitationThird'", TextView.class);
    target.tvPrecipitationNumberFour = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_number_four, "field 'tvPrecipitationNumberFour'", TextView.class);
    target.ivPrecipitationFour = Utils
        .findRequiredViewAsType(source, R.id.iv_precipitation_four, "field 'ivPrecipitationFour'", ImageView.class);
    target.tvPrecipitationFour = Utils
        .findRequiredViewAsType(source, R.id.tv_precipitation_four, "field 'tvPrecipitationFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecipitationView target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops referencing the target.
    this.target = null;

    // Nulls every field set in the constructor, so the target must not draw into these views after
    // this point.
    target.tvPrecipitationNumberFirst = null;
    target.ivPrecipitationFirst = null;
    target.tvPrecipitationFirst = null;
    target.tvPrecipitationNumberSecond = null;
    target.ivPrecipitationSecond = null;
    target.tvPrecipitationSecond = null;
    target.tvPrecipitationNumberThird = null;
    target.ivPrecipitationThird = null;
    target.tvPrecipitationThird = null;
    target.tvPrecipitationNumberFour = null;
    target.ivPrecipitationFour = null;
    target.tvPrecipitationFour = null;
  }
}
