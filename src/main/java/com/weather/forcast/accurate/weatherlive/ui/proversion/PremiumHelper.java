/*
 * Shares one instance that fetches subscription and one-time product details through a
 * BillingManager and turns them into display prices on an AppPurchases object. Two asynchronous
 * queries run, one for subscriptions and one for in-app items, and both write into the same
 * mAppPurchases. The listener is notified after the subscription response and again for each
 * matching one-time product. This lets the screen redraw as each price arrives.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.proversion.model.AppPurchases;
import com.weather.forcast.accurate.weatherlive.ui.proversion.model.ResponsePurchaseListener;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingManager;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingUtils;

import java.util.ArrayList;
import java.util.List;

public class PremiumHelper {
    private AppPurchases mAppPurchases;
    private static PremiumHelper instances;

    /**
     * Created lazily on the first call and reused after that, so mAppPurchases is shared by every
     * caller.
     */
    public static PremiumHelper getInstances() {
        if (instances == null)
            return instances = new PremiumHelper();
        return instances;
    }

    /**
     * Compares each returned SKU id, ignoring case, against fixed ids. It stores both the
     * formatted price string and the amount in micros. Where two ids feed the same field, the one
     * appearing later in the list wins.
     */
    private void calculatorPrice(Context context, List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equalsIgnoreCase("weather.monthly.free.003")) {
                mAppPurchases.priceSubscriptionMonthly = skuDetails.getPrice();
                mAppPurchases.valueSubMonthly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.monthly.free.001")
                    || skuDetails.getSku().equalsIgnoreCase("weather.monthly.free.002")) {
                mAppPurchases.priceSubscriptionMonthlySale = skuDetails.getPrice();
                mAppPurchases.valueSubMonthlySale = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.moths.003")) {
                mAppPurchases.priceSubscriptionMoths = skuDetails.getPrice();
                mAppPurchases.valueSubMoths = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.moths.001")
                    || skuDetails.getSku().equalsIgnoreCase("weather.moths.002")) {
                mAppPurchases.priceSubscriptionMonthsSale = skuDetails.getPrice();
                mAppPurchases.valueSubMonthsSale = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.yearly.001")
                    || skuDetails.getSku().equalsIgnoreCase("weather.yearly.002")) {
                mAppPurchases.priceSubscriptionYearly = skuDetails.getPrice();
                mAppPurchases.valueSubYearly = skuDetails.getPriceAmountMicros();
            }

            if (skuDetails.getSku().equalsIgnoreCase("weather.yearly.003")) {
                mAppPurchases.priceSubscriptionYearlySale = skuDetails.getPrice();
                mAppPurchases.valueSubYearlySale = skuDetails.getPriceAmountMicros();
            }
            // Savings of the longer plans compared with paying monthly for the same period
            mAppPurchases.savePriceMoths = context.getString(R.string.lbl_save) + " "
                    + Math.round((mAppPurchases.valueSubMonthly * 4d - mAppPurchases.valueSubMoths)
                    / (mAppPurchases.valueSubMonthly * 4d) * 100)
                    + "%";
            // The savings are recomputed on every loop pass, so they settle on the values present
            // after the last SKU. Example: monthly 2,990,000 micros and yearly 23,990,000 gives
            // (35,880,000 − 23,990,000) / 35,880,000 × 100 ≈ 33.1, rounded to 33. With a four-unit
            // plan at 9,990,000, the result is (11,960,000 − 9,990,000) / 11,960,000 × 100 ≈ 16.5,
            // rounded to 16. Each figure is shown after the lbl_save text.
            mAppPurchases.savePriceYearly = context.getString(R.string.lbl_save) + " "
                    + Math.round((mAppPurchases.valueSubMonthly * 12d - mAppPurchases.valueSubYearly)
                    / (mAppPurchases.valueSubMonthly * 12d) * 100)
                    + "%";
        }
    }

    /**
     * A null listener is accepted and simply skipped.
     */
    private void updateAppPurchaseDetails(AppPurchases purchases, ResponsePurchaseListener responsePurchaseListener) {
        if (responsePurchaseListener != null) {
            responsePurchaseListener.onResponsePurchase(purchases);
        }
    }

    public void querySubscriptionDetailsAsync(Context context, int groupSubscription, BillingManager mBillingManager, ResponsePurchaseListener responsePurchaseListener) {
        // Each query starts from a fresh AppPurchases, so prices from an earlier query do not
        // carry over.
        mAppPurchases = new AppPurchases();
        List<String> skuCodes = new ArrayList<>();
        // Group 1 is always requested alongside the selected group. When groupSubscription is 1,
        // the same ids are added twice.
        skuCodes.addAll(BillingUtils.mapSubscriptionGroup().get(1));
        skuCodes.addAll(BillingUtils.mapSubscriptionGroup().get(groupSubscription));
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skuCodes,
                (billingResult, list) -> {
                    // A null or empty response returns early, and the listener is never called for
                    // subscriptions.
                    if (CollectionUtils.isEmpty(list)) return;
                    calculatorPrice(context, list);
                    updateAppPurchaseDetails(mAppPurchases, responsePurchaseListener);
                }
        );

        // This in-app query runs independently of the subscription query, and either may answer
        // first.
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.INAPP, BillingUtils.getSkuListOneTime(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                if (CollectionUtils.isEmpty(skuDetailsList)) return;
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (skuDetails.getSku().equalsIgnoreCase("weather.001")) {
                        mAppPurchases.priceProduct = skuDetails.getPrice();
                        // The listener fires once for each SKU in the response that matches
                        // "weather.001".
                        updateAppPurchaseDetails(mAppPurchases, responsePurchaseListener);
                    }
                }
            }
        });
    }
}
