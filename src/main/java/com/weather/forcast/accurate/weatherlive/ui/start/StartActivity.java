/*
 * Runs the start screen: when location permission is already granted, it hides the policy panel
 * and starts the ad progress sequence at once. Otherwise it waits for the next button to do the
 * same. The ad manager drives the progress bar through a listener. When progress ends with no ad
 * showing, the activity opens the main screen and finishes. A static flag shared with the ad
 * manager keeps that hand-off from happening more than once.
 */
package com.weather.forcast.accurate.weatherlive.ui.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.core.adslib.sdk.openbeta.MyFirebaseFetchListenner;
import com.core.adslib.sdk.openbeta.MyFirebaseFetching;
import com.core.adslib.sdk.openbeta.MySplashProgressListenner;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.config.RemoteConfig;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class StartActivity extends AppCompatActivity {
    @BindView(R.id.progress_load_ad)
    ProgressBar progressLoadAd;
    @BindView(R.id.tv_action_ads)
    TextView tvActionAds;
    @BindView(R.id.fr_splash_screen)
    FrameLayout frSplashScreen;
    @BindView(R.id.view_policy_location)
    ViewGroup viewPolicyLocations;
    @BindView(R.id.tv_content_first)
    TextView tvContentLocationPermissions;
    @BindView(R.id.tv_content_second)
    TextView tvSecondLocationPermissions;

    /**
     * Set in onCreate before any view work, so initViews and the click handler can read strings
     * and preferences through it.
     */
    private Context mContext;

    /**
     * Resets the bar, then gives the ad manager two callbacks: a progress listener that mirrors
     * its steps into the bar, and a fetch hook that starts a remote config fetch whose results are
     * ignored here.
     */
    private void countDownSplash() {
        progressLoadAd.setProgress(0);
        BaseOpenApplication.getAppOpenManager().setProgressBarView(new MySplashProgressListenner() {
            @Override
            public void onFinishProgress() {
                // Opens the main screen only when no ad is on screen and the hand-off has not
                // already taken place.
                if (!AppOpenManager.isIsShowingAd() && !AppOpenManager.isOpenMainActity) {
                    AdsTestUtils.logs("SplashBaseActivity", "directToMainActivity");
                    startMainActivityIfNeeded();
                }
            }

            @Override
            public void onStartProgess(int maxProgress) {
                if (progressLoadAd != null) {
                    progressLoadAd.setMax(maxProgress);
                    progressLoadAd.setProgress(0);
                }
            }

            @Override
            public void onUpdateProgress(int currentProgress) {
                if (progressLoadAd != null) {
                    progressLoadAd.setProgress(currentProgress);
                }
            }
        }, new MyFirebaseFetching() {
            @Override
            public void onFetchingData(Context context, MyFirebaseFetchListenner myFirebaseFetchListenner) {
                if (myFirebaseFetchListenner != null)
                    myFirebaseFetchListenner.onFetchFail();

                RemoteConfig.getInstance()
                        .fetch(new RemoteConfig.ConfigOnCompleteListener() {
                            @Override
                            public void Successful(String str) {
                            }

                            @Override
                            public void onFail() {
                            }
                        });
            }
        });
    }

    /**
     * setFlags replaces any existing flags, then addFlags ORs in NEW_TASK and CLEAR_TASK, so the
     * activity starts as the root of a fresh task and can be started from a non-activity context.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void initViews() {
        // Wraps the localized policy label in an anchor, so that Html.fromHtml turns it into a
        // link span between the second and third permission texts.
        String second = "<a href=https://privacy.example/policy> " + mContext.getString(R.string.lbl_privacy_policy) + ". </a>";
        tvSecondLocationPermissions.setText(Html.fromHtml(mContext.getString(R.string.lbl_location_permission_second)
                + second
                + mContext.getString(R.string.lbl_location_permission_third)), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the span would still render, but taps would not follow the
        // link.
        tvSecondLocationPermissions.setLinksClickable(true);
        tvSecondLocationPermissions.setMovementMethod(LinkMovementMethod.getInstance());
        tvSecondLocationPermissions.setLinkTextColor(Color.BLUE);
    }

    private void startMainActivityIfNeeded() {
        // The flag is set before the next screen starts, so any later call, from the progress
        // callback or elsewhere, returns without launching a second main screen; nothing in this
        // class resets it.
        if (!AppOpenManager.isOpenMainActity) {
            AppOpenManager.isOpenMainActity = true;
            startActivity(MainActivity.getStartIntent(this));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mContext = this;
        // When the activity sits above others in an existing task and came from a launcher tap, it
        // finishes at once instead of stacking a second start screen; it returns before binding,
        // so no view is touched.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                this.finish();
                return;
            }
        }
        // Binding must come before countDownSplash and initViews, since both use the bound views.
        ButterKnife.bind(this);
        AppOpenManager.clearDataBeforeInitSplash();
        AdsTestUtils.setFoceShowOpenBetaByApp(mContext, Utils.isGrantPermission());
        // With permission granted, the panel is skipped and the sequence starts now; otherwise the
        // panel stays up until the next button is pressed.
        if (Utils.isGrantPermission()) {
            viewPolicyLocations.setVisibility(View.GONE);
            countDownSplash();
        }
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is ignored on the splash screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag stays true while this activity is paused and goes back to false when it
        // resumes.
        BaseApp.wasInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.wasInBackground = false;
    }

    @OnClick(R.id.btn_next_permission)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_next_permission) {
            // Stores the consent flag, then hides the panel and starts the same sequence that
            // onCreate starts when permission is already granted.
            PreferencesHelper.getInstances().setBooleanSPR("KEY_PERMISSION_LOCATION", true, mContext);
            viewPolicyLocations.setVisibility(View.GONE);
            TrackingUtils.eventAction(mContext, "ACTION_CLICK_NEXT_PERMISSION_MAIN");
            countDownSplash();
        }
    }
}
