/*
 * The activity joins a ViewPager of AdapterLockScreen pages to a LockScreenPresenter in an MVP
 * split. The presenter is attached in onCreate and detached in onDestroy; it loads data and calls
 * back into setWeatherForView, showLoading and hideLoading. The adapter's listener sends refresh,
 * open-app and rate taps back here. The first load waits for the pager's first global layout, and
 * later loads come from onRefreshData. Leaving the screen, by a swipe to page 0 or by opening the
 * app, ends in finish().
 */
package com.weather.forcast.accurate.weatherlive.ui.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.adapter.AdapterLockScreen;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.OtherSettingUtils;

/**
 * Weather shown over the keyguard when the screen goes off. Page 1 of the pager holds the weather;
 * sliding to page 0 unlocks, that is, closes this screen.
 */
public class LockScreenActivity extends AppCompatActivity implements LockScreenMvp, AdapterLockScreen.LockScreenListener {

    private ViewPager mViewPager;
    private ProgressBar mProgressBar;
    private AdapterLockScreen mAdapter;
    private LockScreenPresenter mPresenter;

    /**
     * NEW_TASK lets the screen-state receiver start it from a service context.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, LockScreenActivity.class);
        // The screen-state receiver starts this activity both when the screen goes off and when it
        // comes on, so SINGLE_TOP keeps the second start from stacking a copy while one is already
        // on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown on top of the keyguard, which stays in place underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // Hides the status bar, so the lock screen fills the display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lock_screen);
        mViewPager = findViewById(R.id.vp_lock_screen);
        mProgressBar = findViewById(R.id.progress_lock_screen);

        // The adapter takes the pager and this activity as its listener, so taps on its pages come
        // back through the LockScreenListener methods below.
        mAdapter = new AdapterLockScreen(this, mViewPager, this);
        mViewPager.setAdapter(mAdapter);
        // The pager opens on the weather page, with page 0 one swipe to the left. The page
        // listener is added only after this call, so this first selection cannot reach onLock.
        mViewPager.setCurrentItem(1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    onLock();
                }
            }
        });

        mPresenter = new LockScreenPresenter(this);
        // The view must be attached before initData runs in the layout callback below, so the
        // presenter has a view to fill.
        mPresenter.attachView(this);
        // The pager builds its pages on its first layout; the weather page must exist before the
        // presenter fills it.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the later layouts that filling the pages
                // causes do not start the load again.
                mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPresenter.initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a screen that is being
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setWeatherForView(Weather weather, AppUnits appUnits) {
        // The adapter passes the weather and units on to its main page.
        mAdapter.setDataWeatherForPageMain(weather, appUnits);
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Slide to unlock: the keyguard underneath takes over.
     */
    @Override
    public void onLock() {
        finish();
    }

    @Override
    public void onRefreshData() {
        mPresenter.initData();
    }

    @Override
    public void onOpenApp() {
        Intent intent = new Intent(this, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The lock screen closes once the app is open, so it is not left behind in the back stack.
        finish();
    }

    @Override
    public void onRateApp() {
        OtherSettingUtils.rateApps(this);
    }
}
