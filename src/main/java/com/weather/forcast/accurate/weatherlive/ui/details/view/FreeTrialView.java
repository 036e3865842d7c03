/*
 * Shows a sub-view laid out from subview_free_trial whose description reads either the daily or
 * the hourly forecast label, chosen by the flag passed at construction. Its TextViews and the
 * button's click handler are wired by FreeTrialView_ViewBinding.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

public class FreeTrialView extends BaseSubView {

  @BindView(R.id.tv_shortcut_description)
  TextView tvShortcutDescription;

  @BindView(R.id.btn_free_trial)
  TextView btnFreeTrial;

  private Context mContext;
  /**
   * Fixed at construction; true selects the daily label in init and false the hourly one.
   */
  private boolean isDaily;

  public FreeTrialView(Context context, boolean isDaily) {
    super(context);
    this.mContext = context;
    this.isDaily = isDaily;
    onCreate();
  }

  @Override public void init(Context context) {
    super.init(context);
    String desc = "";
    if(isDaily){
      desc = mContext.getString(R.string.lbl_daily_forecast_14_days);
    }else {
      desc = mContext.getString(R.string.lbl_hourly_forecast_24_hours);
    }

    tvShortcutDescription.setText(desc);


  }

  @Override public int getLayoutId() {
    return R.layout.subview_free_trial;
  }

  @OnClick(R.id.btn_free_trial) public void onViewClicked() {
  }
}
