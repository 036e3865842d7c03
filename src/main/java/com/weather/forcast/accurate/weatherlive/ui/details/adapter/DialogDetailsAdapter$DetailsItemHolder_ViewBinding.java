/*
 * Wires a details row holder to its layout: the constructor looks up the thumbnail image and the
 * title and value text views in the row view by id and stores them in the holder's fields.
 * `unbind` drops those references and throws if called a second time.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogDetailsAdapter$DetailsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It is set to null by `unbind`, which marks the bindings as
   * cleared.
   */
  private DialogDetailsAdapter.DetailsItemHolder target;

  @UiThread
  public DialogDetailsAdapter$DetailsItemHolder_ViewBinding(DialogDetailsAdapter.DetailsItemHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has another type. The quoted
    // field name only labels that error.
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", ImageView.class);
    target.tvTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_details, "field 'tvTitleDetails'", TextView.class);
    target.tvValueDetails = Utils.findRequiredViewAsType(source, R.id.tv_value_details, "field 'tvValueDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDetailsAdapter.DetailsItemHolder target = this.target;
    // A second `unbind` call finds null here and fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnailDetails = null;
    target.tvTitleDetails = null;
    target.tvValueDetails = null;
  }
}
