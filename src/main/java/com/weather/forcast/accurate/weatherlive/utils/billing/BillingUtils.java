package com.weather.forcast.accurate.weatherlive.utils.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.ui.proversion.special.SpecialActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's store products and what follows a verified purchase. IS_APP_PURCHASE, which
 * Utils.isAppPurchase reads, is written only here, from the purchases BillingManager has verified.
 */
public class BillingUtils {

    /**
     * Remove-ads product, bought once.
     */
    private static final String SKU_REMOVE_ADS = "weather.001";

    /**
     * Subscription groups by number, each listing the monthly, four-month and yearly product in
     * that order.
     */
    public static Map<Integer, List<String>> mapSubscriptionGroup() {
        Map<Integer, List<String>> groups = new HashMap<>();
        for (int group = 1; group <= 3; group++) {
            groups.put(group, Arrays.asList("weather.monthly.free.00" + group, "weather.moths.00" + group, "weather.yearly.00" + group));
        }
        return groups;
    }

    public static List<String> getSkuListOneTime() {
        return Arrays.asList(SKU_REMOVE_ADS);
    }

    /**
     * True when one of the skus is a product of this app.
     */
    public static boolean isAppSku(List<String> skus) {
        for (String sku : skus) {
            if (getSkuListOneTime().contains(sku)) return true;
            for (List<String> group : mapSubscriptionGroup().values()) {
                if (group.contains(sku)) return true;
            }
        }
        return false;
    }

    /**
     * Stores whether the store's answer held a verified purchase of this app.
     */
    public static void verifyPurchase(Context context, boolean isPurchased) {
        PreferencesHelper.getInstances().setBooleanSPR("IS_APP_PURCHASE", isPurchased, context);
    }

    /**
     * After a verified purchase: marks the app paid and starts it again, so no screen keeps its
     * ads.
     */
    public static void queryPurchaseFinish(Context context) {
        verifyPurchase(context, true);
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the store's purchase screen for the remove-ads product.
     */
    public static void pruchaseRemoveAds(Activity activity, BillingManager billingManager) {
        if (!UtilsLib.isNetworkConnect(activity)) {
            UtilsLib.showToast(activity, activity.getString(R.string.network_not_found));
            return;
        }
        if (billingManager != null) {
            billingManager.initiatePurchaseFlow(SKU_REMOVE_ADS, getSkuListOneTime(), BillingClient.SkuType.INAPP);
        }
    }

    /**
     * Opens the premium screen unless the app is already paid.
     */
    public static void startActivityPremiumIfNeeded(Context context) {
        if (!Utils.isAppPurchase(context)) {
            context.startActivity(SpecialActivity.getStartIntent(context));
        }
    }
}
