/*
 * Hosts the premium purchase screen: it sets up a full-screen layout, binds views, creates a
 * BillingManager, and routes billing callbacks to subclasses. Once the billing client reports
 * setup finished, prices are fetched through PremiumHelper and handed to setDataForViews.
 * Subclasses supply the layout and view setup, and call the purchase, restore and subscription
 * methods from their own controls. Every billing action returns without effect while
 * mBillingManager is null. mBillingManager is created at the end of onCreate and released in
 * onDestroy.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.weather.forcast.accurate.weatherlive.ui.proversion.model.AppPurchases;
import com.weather.forcast.accurate.weatherlive.ui.proversion.model.ResponsePurchaseListener;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingManager;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingUtils;

import java.util.List;

public abstract class BasePremiumActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener, PurchasesUpdatedListener {

    private BillingManager mBillingManager;
    private Unbinder unbinder;
    /**
     * Key into BillingUtils.mapSubscriptionGroup(), defaulting to group 3. It decides which SKU
     * list both the price query and the three subscription purchase methods use.
     */
    private int groupSubscription = 3;
    private Context mContext;

    private void initBillingV3(){
        mBillingManager = new BillingManager(this, this);
    }

    public abstract int getLayoutId();

    public abstract void setDataForViews(AppPurchases appPurchases);

    public abstract void onViewCreated();

    @Override
    public void onBillingClientSetupFinished() {
        // Runs after BillingManager finishes connecting. The fetched prices reach subclasses only
        // through setDataForViews, which may run more than once per query.
        if (mBillingManager == null) return;
        PremiumHelper.getInstances().querySubscriptionDetailsAsync(mContext, groupSubscription, mBillingManager, new ResponsePurchaseListener() {
            @Override
            public void onResponsePurchase(AppPurchases purchases) {
                setDataForViews(purchases);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // Binding has to follow setContentView so the annotated views exist. The returned Unbinder
        // is kept so onDestroy can release the listeners.
        unbinder = ButterKnife.bind(this);
        // Subclass setup runs before mContext and mBillingManager are assigned. Any purchase
        // method called from here returns at its null check and does nothing.
        onViewCreated();
        mContext = this;
        initBillingV3();
    }

    @Override
    protected void onDestroy() {
        if (mBillingManager != null) {
            // The billing manager and view bindings are released before the superclass tears the
            // activity down.
            mBillingManager.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void onPurchaseOnetimeProduct() {
        if (mBillingManager == null) return;
        // Starts a one-time in-app purchase of "weather.001", passing the full one-time SKU list
        // along with it.
        mBillingManager.initiatePurchaseFlow("weather.001", BillingUtils.getSkuListOneTime(), BillingClient.SkuType.INAPP);
    }

    @Override
    public void onConsumeFinished(String token, int result) {
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // A null or empty purchase list is ignored. Any other update is passed to BillingUtils to
        // finish processing with this activity's context.
        if (purchases == null || purchases.isEmpty()) return;
        BillingUtils.queryPurchaseFinish(mContext);
    }

    public void onRestorePurchase() {
        if (mBillingManager == null) return;
        mBillingManager.queryPurchases();
    }

    public void onSubscriptionMonthly() {
        if (mBillingManager == null) return;
        // The three subscription methods pick entries 0, 1 and 2 of the current group's SKU list.
        // That list must hold at least that many entries for the chosen index.
        mBillingManager.initiatePurchaseFlow(BillingUtils.mapSubscriptionGroup().get(groupSubscription).get(0), BillingUtils.mapSubscriptionGroup().get(groupSubscription), BillingClient.SkuType.SUBS);
    }

    public void onSubscriptionMonths() {
        if (mBillingManager == null) return;
        mBillingManager.initiatePurchaseFlow(BillingUtils.mapSubscriptionGroup().get(groupSubscription).get(1), BillingUtils.mapSubscriptionGroup().get(groupSubscription), BillingClient.SkuType.SUBS);
    }

    public void onSubscriptionYearly() {
        if (mBillingManager == null) return;
        mBillingManager.initiatePurchaseFlow(BillingUtils.mapSubscriptionGroup().get(groupSubscription).get(2), BillingUtils.mapSubscriptionGroup().get(groupSubscription), BillingClient.SkuType.SUBS);
    }

    /**
     * Only affects purchase calls and price queries made after this point. Prices already
     * delivered to setDataForViews are not refreshed.
     */
    public void setGroupSubscription(int groupSubscription) {
        this.groupSubscription = groupSubscription;
    }
}
