/*
 * Connects SearchLocationActivity's view fields to the views with their resource ids and later
 * clears them. The constructor looks each id up under a root view and casts it to the field's
 * type, and unbind nulls the fields again, so the activity's view fields are non-null only between
 * binding and unbind.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
    private SearchLocationActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the layout must already be set on the
     * activity.
     */
    @UiThread
    public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another type throws, with the quoted
     * field description in the message, instead of leaving the field null.
     */
    @UiThread
    public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
        this.target = target;
        target.toolbarDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_details, "field 'toolbarDetails'", Toolbar.class);
        target.etActionSearch = Utils.findRequiredViewAsType(source, R.id.et_action_search, "field 'etActionSearch'", EditText.class);
        target.rvSearchLocation = Utils.findRequiredViewAsType(source, R.id.rv_suggest_location, "field 'rvSearchLocation'", RecyclerView.class);
        target.progressLoadingSearch = Utils.findRequiredViewAsType(source, R.id.progress_loading_search, "field 'progressLoadingSearch'", AVLoadingIndicatorView.class);
        target.tvNoLocation = Utils.findRequiredViewAsType(source, R.id.tv_no_location, "field 'tvNoLocation'", TextView.class);
        target.llBannerSearch = Utils.findRequiredViewAsType(source, R.id.ll_banner_search, "field 'llBannerSearch'", LinearLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_location, "field 'searchView'", SearchView.class);
        target.tvPopularLocation = Utils.findRequiredViewAsType(source, R.id.tv_popular_location, "field 'tvPopularLocation'", TextView.class);
        target.btnPopularLocation = Utils.findRequiredViewAsType(source, R.id.btn_popular_location, "field 'btnPopularLocation'", LinearLayout.class);
        target.frLoadAd = Utils.findRequiredViewAsType(source, R.id.fr_load_ad, "field 'frLoadAd'", FrameLayout.class);
    }

    /**
     * Nulling target first makes a second unbind throw "Bindings already cleared." After this,
     * only showLoading and hideLoading in the activity guard against the cleared fields.
     */
    @CallSuper
    public void unbind() {
        SearchLocationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbarDetails = null;
        target.etActionSearch = null;
        target.rvSearchLocation = null;
        target.progressLoadingSearch = null;
        target.tvNoLocation = null;
        target.llBannerSearch = null;
        target.searchView = null;
        target.tvPopularLocation = null;
        target.btnPopularLocation = null;
        target.frLoadAd = null;
    }
}
