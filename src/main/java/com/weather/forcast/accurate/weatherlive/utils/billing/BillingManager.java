package com.weather.forcast.accurate.weatherlive.utils.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.utility.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the store through the billing client: connects, asks for prices, starts purchases and
 * reports the app's verified purchases to its listener. Without a store the client answers
 * unavailable, no request runs and the listener hears of no purchase.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Callbacks of the screens that own a BillingManager.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, int result);

        /**
         * Receives the verified purchases: after a purchase flow, or after queryPurchases (then
         * possibly empty, meaning the app owns nothing).
         */
        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private BillingClient mBillingClient;
    private boolean mIsServiceConnected;
    private final List<Purchase> mPurchases = new ArrayList<>();

    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        // Once connected, the owner hears of it and the owned purchases are checked.
        startServiceConnection(() -> {
            mBillingUpdatesListener.onBillingClientSetupFinished();
            queryPurchases();
        });
    }

    private void startServiceConnection(Runnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                DebugLog.logd("Billing setup: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                mIsServiceConnected = false;
            }
        });
    }

    /**
     * Runs the request now when connected, else after a new connection succeeds.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        executeServiceRequest(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(itemType).build();
            mBillingClient.querySkuDetailsAsync(params, listener);
        });
    }

    /**
     * Asks the store for the product's details, then opens its purchase screen. A subscription
     * owned among oldSkus is replaced by the new one.
     */
    public void initiatePurchaseFlow(String skuId, List<String> oldSkus, String billingType) {
        List<String> skuList = new ArrayList<>();
        skuList.add(skuId);
        querySkuDetailsAsync(billingType, skuList, (billingResult, skuDetailsList) -> {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) return;
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0));
            Purchase oldPurchase = findOwnedPurchase(oldSkus, skuId);
            if (BillingClient.SkuType.SUBS.equals(billingType) && oldPurchase != null) {
                builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(oldPurchase.getPurchaseToken()).build());
            }
            mBillingClient.launchBillingFlow(mActivity, builder.build());
        });
    }

    @Nullable
    private Purchase findOwnedPurchase(List<String> skus, String exceptSku) {
        if (skus == null) return null;
        for (Purchase purchase : mPurchases) {
            for (String sku : purchase.getSkus()) {
                if (skus.contains(sku) && !sku.equals(exceptSku)) return purchase;
            }
        }
        return null;
    }

    /**
     * Asks the store for what the app owns, one-time products first, then subscriptions, and
     * reports the verified ones together.
     */
    public void queryPurchases() {
        executeServiceRequest(() -> mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (inAppResult, inAppPurchases) -> {
            List<Purchase> owned = new ArrayList<>(inAppPurchases);
            mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (subsResult, subsPurchases) -> {
                if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    owned.addAll(subsPurchases);
                }
                if (inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
                mPurchases.clear();
                onPurchasesUpdated(inAppResult, owned);
            });
        }));
    }

    /**
     * Called by the billing client when a purchase flow ends, and by queryPurchases.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            DebugLog.logd("Purchases not updated: " + billingResult.getResponseCode());
            return;
        }
        for (Purchase purchase : purchases) {
            handlePurchase(purchase);
        }
        mBillingUpdatesListener.onPurchasesUpdated(new ArrayList<>(mPurchases));
    }

    /**
     * Keeps a purchase only when it is paid and is one of this app's products; a new one is
     * acknowledged, as the store requires.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                || !BillingUtils.isAppSku(purchase.getSkus())) {
            return;
        }
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.acknowledgePurchase(params, billingResult ->
                    DebugLog.logd("Acknowledged: " + billingResult.getResponseCode()));
        }
        mPurchases.add(purchase);
    }

    public void destroy() {
        mBillingClient.endConnection();
    }
}
