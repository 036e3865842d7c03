/*
 * Drives one Google Mobile Ads rewarded video through a list of ad unit IDs, tried in order.
 * loadRewardVideo shows a progress dialog and starts at the first ID. Each failure moves to the
 * next ID, and running past the list only dismisses the dialog. onRewarded records the amount
 * earned, and onRewardedVideoAdClosed uses it to pick which RewardedVideoListener callback to
 * fire.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.utils.ads.mediation.adapter.SampleAdapter;

public class RewardedVideoAdsUtils implements RewardedVideoAdListener {

    /**
     * Index of the next ad unit ID to try; each loadRewardVideo call starts again from the first.
     */
    public int countLoadReward = 0;
    private int coins = 0;
    public static RewardedVideoAdsUtils instances;
    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoListener mListener;
    private ProgressDialog mDialog;
    private Context mContext;


    /**
     * Creates the object on first use and returns the same one after that. The listener, dialog
     * and context are shared by all callers, and each loadRewardVideo call replaces them.
     */
    public static RewardedVideoAdsUtils getInstances() {
        if (instances == null) {
            instances = new RewardedVideoAdsUtils();
        }
        return instances;
    }

    /**
     * With an empty array, loadRewardedVideoAd stops at its guard and only dismisses the dialog.
     */
    public static String[] getListIdAdsReward(Context context) {

        return new String[]{};
    }

    /**
     * Stores the given value as the new total rather than adding to it. onRewarded passes in the
     * sum.
     */
    public void addCoins(int coins, Context context) {
        PreferencesHelper
                .getInstances()
                .setIntSPR("KEY_COINS_VIDEO", coins, context);
    }

    public int getCoins(Context context) {
        return PreferencesHelper
                .getInstances()
                .getInt("KEY_COINS_VIDEO", context, 0);
    }

    /**
     * Stores the current time in milliseconds under KEY_START_TIME_14_DAY. The 48-hour method
     * below does the same under its own key.
     */
    public void setStartTimeForNext14Day(Context context) {
        PreferencesHelper.getInstances();
        PreferencesHelper
                .setLongSPR("KEY_START_TIME_14_DAY", System.currentTimeMillis(), context);
    }

    public void setStartTimeForNext48Hours(Context context) {
        PreferencesHelper.getInstances();
        PreferencesHelper
                .setLongSPR("KEY_START_TIME_48_HOURS", System.currentTimeMillis(), context);
    }


    public void loadRewardVideo(Context context, RewardedVideoListener listener) {
        mContext = context;
        countLoadReward = 0;
        mDialog = ProgressDialog.show(mContext, "", context.getString(R.string.lbl_loading_ad), true);
        showLoading();
        // The listener must be set before loading, because an ad that is already loaded calls
        // onRewardedVideoAdLoaded synchronously, and that method uses mListener.
        mListener = listener;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd(context);

    }

    private void loadRewardedVideoAd(Context context) {
        String[] listId = getListIdAdsReward(context);
        // This guard ends the retry chain. For example, with two IDs, a second failure makes
        // countLoadReward 2, which is not below the length of 2.
        if (listId == null || listId.length == 0 || countLoadReward >= listId.length) {
            hideLoading();
            return;
        }
        String adId = listId[countLoadReward];

        // An ad that is already ready is reported as loaded instead of loading again.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(adId, getAdRequest());
        } else {
            onRewardedVideoAdLoaded();
        }
    }

    /**
     * Attaches extras for the SampleAdapter mediation network to every request.
     */
    private AdRequest getAdRequest() {
        Bundle bundle = new SampleAdapter.MediationExtrasBundleBuilder()
                .setIncome(100000).setShouldAddAwesomeSauce(true)
                .build();

        return new AdRequest.Builder()
                .addNetworkExtrasBundle(SampleAdapter.class, bundle)
                .build();
    }

    public void showRewardedVideo() {
        if (rewardedVideoAd.isLoaded()) {
            // Reset before showing, so that onRewardedVideoAdClosed sees a nonzero value only if
            // onRewarded ran during this showing.
            coins = 0;
            rewardedVideoAd.show();
        }
    }

    //Show Loading
    private void showLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    //Hide Loading
    private void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        mListener.onRewardedVideoAdLoaded();
        hideLoading();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A reward amount of 0 also leads here, so the caller is offered a retry.
        if (coins == 0) {
            mListener.onRetryVideoReward();
        } else {
            mListener.onUnlockFeatures();
        }
    }
    @Override
    public void onRewarded(RewardItem rewardItem) {
        coins = rewardItem.getAmount();
        // Adds the new amount to the saved total. For example, a saved total of 5 and a reward of
        // 10 store 15.
        addCoins(rewardItem.getAmount() + getCoins(mContext), BaseApp.getAppContext());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        if (mContext == null)
            return;
        // Tries the next ID. mContext stays null until loadRewardVideo has run.
        countLoadReward++;
        loadRewardedVideoAd(mContext);
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

}
