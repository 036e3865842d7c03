/*
 * View contract the presenter calls back to mark a selected position or refresh icons.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

public interface IconSetMvp extends BaseMvpView {
    void setPositionChecked(int position);

    void updateIconSet();
}
