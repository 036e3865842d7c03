/*
 * Binds PagerFragment's description text and preview image to their views by id in the supplied
 * root, failing at once if either is absent or has the wrong type. unbind drops the fragment
 * reference first and then nulls both fields, so a second call throws IllegalStateException.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class PagerFragment_ViewBinding implements Unbinder {
  private PagerFragment target;

  @UiThread
  public PagerFragment_ViewBinding(PagerFragment target, View source) {
    this.target = target;

    target.tvDescriptionPreviews = Utils.findRequiredViewAsType(source, R.id.tv_description_previews, "field 'tvDescriptionPreviews'", TextView.class);
    target.ivPreviews = Utils.findRequiredViewAsType(source, R.id.iv_previews, "field 'ivPreviews'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescriptionPreviews = null;
    target.ivPreviews = null;
  }
}
