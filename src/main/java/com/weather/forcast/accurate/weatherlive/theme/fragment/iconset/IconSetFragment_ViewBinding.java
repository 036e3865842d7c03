/*
 * Connects IconSetFragment to its layout. The constructor looks up each required view by ID,
 * stores it in the fragment's fields, and hooks the three radio buttons and three row views to the
 * fragment's onViewClicked. It keeps references to the six clickable views so unbind can detach
 * their listeners. unbind then clears those references and the fragment's fields, after which the
 * binding cannot be used again.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class IconSetFragment_ViewBinding implements Unbinder {
  private IconSetFragment target;

  private View rdSelectFirstView;

  private View rdSelectSecondView;

  private View rdSelectThirdView;

  private View viewSelectFirst;

  private View viewSelectSecond;

  private View viewSelectThird;

  @UiThread
  public IconSetFragment_ViewBinding(final IconSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.frIconSetDefault = Utils.findRequiredViewAsType(source, R.id.fr_icon_set_default, "field 'frIconSetDefault'", FrameLayout.class);
    target.frIconSetTwo = Utils.findRequiredViewAsType(source, R.id.fr_icon_set_two, "field 'frIconSetTwo'", FrameLayout.class);
    target.frIconSetThird = Utils.findRequiredViewAsType(source, R.id.fr_icon_set_third, "field 'frIconSetThird'", FrameLayout.class);
    target.viewContainerIconSet = Utils.findRequiredViewAsType(source, R.id.view_container_icon_set, "field 'viewContainerIconSet'", LinearLayout.class);
    // Each radio button is looked up once and used twice: it is cast into the fragment's field and
    // given a click listener, and the plain View is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rd_select_first, "field 'rdSelectFirst' and method 'onViewClicked'");
    target.rdSelectFirst = Utils.castView(view, R.id.rd_select_first, "field 'rdSelectFirst'", RadioButton.class);
    rdSelectFirstView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step posted by an earlier click, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_select_second, "field 'rdSelectSecond' and method 'onViewClicked'");
    target.rdSelectSecond = Utils.castView(view, R.id.rd_select_second, "field 'rdSelectSecond'", RadioButton.class);
    rdSelectSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_select_third, "field 'rdSelectThird' and method 'onViewClicked'");
    target.rdSelectThird = Utils.castView(view, R.id.rd_select_third, "field 'rdSelectThird'", RadioButton.class);
    rdSelectThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row views are bound only for their click handler; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.view_select_first, "method 'onViewClicked'");
    viewSelectFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_select_second, "method 'onViewClicked'");
    viewSelectSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_select_third, "method 'onViewClicked'");
    viewSelectThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IconSetFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its views; code that reads them after this gets null.
    target.frIconSetDefault = null;
    target.frIconSetTwo = null;
    target.frIconSetThird = null;
    target.viewContainerIconSet = null;
    target.rdSelectFirst = null;
    target.rdSelectSecond = null;
    target.rdSelectThird = null;

    // Listeners are removed before the references are dropped, so a late click cannot call
    // onViewClicked on a fragment whose fields are already null.
    rdSelectFirstView.setOnClickListener(null);
    rdSelectFirstView = null;
    rdSelectSecondView.setOnClickListener(null);
    rdSelectSecondView = null;
    rdSelectThirdView.setOnClickListener(null);
    rdSelectThirdView = null;
    viewSelectFirst.setOnClickListener(null);
    viewSelectFirst = null;
    viewSelectSecond.setOnClickListener(null);
    viewSelectSecond = null;
    viewSelectThird.setOnClickListener(null);
    viewSelectThird = null;
  }
}
