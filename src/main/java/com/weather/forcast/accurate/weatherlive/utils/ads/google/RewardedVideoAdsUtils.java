/*
 * Loads and shows a Google rewarded video ad and tracks the reward coins the user earns.
 * loadRewardVideo shows a progress dialog, makes this object the SDK listener and starts a
 * waterfall over the ID list; each load failure increments countLoadReward and tries the next ID.
 * Once an ad loads, the caller is told and may call showRewardedVideo. Closing the ad then reports
 * an unlock or a retry, depending on whether a reward arrived. Coin totals and start times are
 * kept in preferences through PreferencesHelper.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.google;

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

    private RewardedVideoAd rewardedVideoAd;
    private RewardedVideoListener mListener;
    /**
     * Reward amount for the current showing; it is reset to 0 before each show so that
     * onRewardedVideoAdClosed can tell whether onRewarded ran.
     */
    private int coins = 0;
    private static RewardedVideoAdsUtils instances;
    private Context mContext;
    /**
     * Index of the next ID to try in the reward list; loadRewardVideo resets it for each new load.
     */
    private int countLoadReward = 0;
    private ProgressDialog mDialog;

    public static String[] getListIdAdsReward(Context context) {
        return new String[0];
    }

    public static RewardedVideoAdsUtils getInstances() {
        if (instances == null) {
            instances = new RewardedVideoAdsUtils();
        }
        return instances;
    }

    /**
     * Overwrites the stored total with the given value rather than adding to it, so callers pass
     * the new total.
     */
    public void addCoins(int coins, Context context) {
        PreferencesHelper.getInstances().setIntSPR("KEY_COINS_VIDEO", coins, context);
    }

    public int getCoins(Context context) {
        return PreferencesHelper.getInstances().getInt("KEY_COINS_VIDEO", context, 0);
    }

    /**
     * Records the current time in milliseconds under its own key; each call replaces the previous
     * mark.
     */
    public void setStartTimeForNext14Day(Context context) {
        PreferencesHelper.getInstances().setLongSPR("KEY_START_TIME_14_DAY", System.currentTimeMillis(), context);
    }

    public void setStartTimeForNext48Hours(Context context) {
        PreferencesHelper.getInstances().setLongSPR("KEY_START_TIME_48_HOURS", System.currentTimeMillis(), context);
    }


    /**
     * Must run before showRewardedVideo, because it creates rewardedVideoAd; it also replaces the
     * listener and context that every later callback uses.
     */
    public void loadRewardVideo(Context context, RewardedVideoListener rewardedVideoListener) {
        mContext = context;
        countLoadReward = 0;
        mDialog = ProgressDialog.show(context, "", context.getString(R.string.lbl_loading_ad), true);
        showLoading();
        mListener = rewardedVideoListener;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Routes all load, reward, close and failure events from the SDK to this object's
        // overrides.
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd(context);
    }

    private void loadRewardedVideoAd(Context context) {
        String[] listIdAdsReward = getListIdAdsReward(context);
        // countLoadReward is reset by each loadRewardVideo call. Once it reaches the list length,
        // loading stops here and only the dialog is dismissed.
        if (listIdAdsReward == null || listIdAdsReward.length == 0 || countLoadReward >= listIdAdsReward.length) {
            hideLoading();
            return;
        }
        String idAds = listIdAdsReward[countLoadReward];
        // When an ad is already loaded, no new request is sent and the loaded callback runs
        // directly.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(idAds, getAdRequest());
        } else {
            onRewardedVideoAdLoaded();
        }
    }

    private AdRequest getAdRequest() {
        Bundle bundle = new SampleAdapter.MediationExtrasBundleBuilder()
                .setIncome(100000)
                .setShouldAddAwesomeSauce(true)
                // Build the Bundle
                .build();
        // Create an AdRequest object that uses the mediation extras bundle and targets the
        // SampleAdapter with the set parameters.
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(SampleAdapter.class, bundle)
                .build();
    }

    public void showRewardedVideo() {
        // Does nothing when no ad is loaded; clearing coins first means a close without a reward
        // reads 0.
        if (rewardedVideoAd.isLoaded()) {
            coins = 0;
            rewardedVideoAd.show();
        }
    }


    private void showLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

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
        // If the user closes before onRewarded fires, coins is still 0 and a retry is requested; a
        // reward of 10 sets it to 10 and the features unlock.
        if (coins == 0) {
            mListener.onRetryVideoReward();
        } else {
            mListener.onUnlockFeatures();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Adds this reward to the stored total: with 5 stored and an amount of 10, the new total
        // is 15.
        coins = rewardItem.getAmount();
        addCoins(coins + getCoins(mContext), BaseApp.getAppContext());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        // Without a context from loadRewardVideo, no further ID is tried.
        if (mContext == null) {
            return;
        }

        // Moves on to the next ID; the guard in loadRewardedVideoAd ends the waterfall and hides
        // the dialog once every ID has been tried.
        countLoadReward++;
        loadRewardedVideoAd(mContext);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
