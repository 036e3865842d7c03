/*
 * Binds the activity's four view fields by looking each id up under a root view, casting it to the
 * field's type and assigning it. Unbind clears those fields and the stored target, so an instance
 * can be unbound only once.
 */
package com.weather.forcast.accurate.weatherlive.theme;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager.ViewPagerExpand;

public class ThemeWidgetsActivity_ViewBinding implements Unbinder {
    private ThemeWidgetsActivity target;

    @UiThread
    public ThemeWidgetsActivity_ViewBinding(ThemeWidgetsActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeWidgetsActivity_ViewBinding(ThemeWidgetsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent, so a layout missing any of these ids fails at bind time.
        target.toolbarWidgetTheme = Utils.findRequiredViewAsType(source, R.id.toolbar_widget_theme, "field 'toolbarWidgetTheme'", Toolbar.class);
        target.llBannerTheme = Utils.findRequiredViewAsType(source, R.id.ll_banner_theme, "field 'llBannerTheme'", LinearLayout.class);
        target.tabLayoutTheme = Utils.findRequiredViewAsType(source, R.id.tab_layout_theme, "field 'tabLayoutTheme'", TabLayout.class);
        target.vpTheme = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'vpTheme'", ViewPagerExpand.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeWidgetsActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarWidgetTheme = null;
        target.llBannerTheme = null;
        target.tabLayoutTheme = null;
        target.vpTheme = null;
    }
}
