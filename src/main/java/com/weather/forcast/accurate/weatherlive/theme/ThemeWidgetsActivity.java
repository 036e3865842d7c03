/*
 * Screen that shows theme choices in a tabbed pager with a banner ad below. onViewCreated builds
 * the pager adapter, links the tab strip to the pager, then starts the banner through AdManager.
 * The toolbar's back arrow either pops one stacked fragment or closes the screen. The view fields
 * are filled by ThemeWidgetsActivity_ViewBinding, which assigns them directly.
 */
package com.weather.forcast.accurate.weatherlive.theme;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.core.adslib.sdk.AdManager;
import com.google.android.material.tabs.TabLayout;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.adapter.ThemePagerAdapter;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager.ViewPagerExpand;

public class ThemeWidgetsActivity extends BaseActivity {

    public static int REQUEST_CODE_PICK_WIDGET = 9988;

    /**
     * Package-private rather than private because the binding class writes these fields directly.
     */
    @BindView(R.id.vp_theme)
    ViewPagerExpand vpTheme;
    @BindView(R.id.tab_layout_theme)
    TabLayout tabLayoutTheme;
    @BindView(R.id.toolbar_widget_theme)
    Toolbar toolbarWidgetTheme;
    @BindView(R.id.ll_banner_theme)
    LinearLayout llBannerTheme;

    private Context mContext;
    private ThemePagerAdapter mPagerAdapter;
    private AdManager mAdManager;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, ThemeWidgetsActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widget_theme;
    }

    @Override
    public void onViewCreated() {
        // Assigned before initViewPager, which passes mContext to the adapter; reversing the two
        // would hand the adapter null.
        mContext = this;
        initViewPager();
        mAdManager = new AdManager(this, getLifecycle());
        mAdManager.initBannerOther(llBannerTheme);
    }

    private void initViewPager() {
        mPagerAdapter = new ThemePagerAdapter(getSupportFragmentManager(), mContext);
        vpTheme.setAdapter(mPagerAdapter);
        // Builds one tab per adapter page from the adapter's page titles and keeps tab selection
        // and page position in step.
        tabLayoutTheme.setupWithViewPager(vpTheme);
    }

    @Override
    public void setActionForViews() {
        // Leave the screen when no fragment is stacked, otherwise go back one fragment
        toolbarWidgetTheme.setNavigationOnClickListener(view -> {
            if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        });
    }


    /**
     * Left empty, so permission results reaching this screen are ignored.
     */
    @Override
    public void permissionGranted(String isGranted) {

    }

    @Override
    public void permissionDenied() {

    }


}
