/*
 * Premium screen that puts a single SpecialFirstSubView into its frame container once
 * onViewCreated runs. The purchase-data and billing callbacks have empty bodies, so purchase
 * results change nothing on this screen.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.proversion.BasePremiumActivity;
import com.weather.forcast.accurate.weatherlive.ui.proversion.model.AppPurchases;

import java.util.List;

public class SpecialActivity extends BasePremiumActivity {
    private Context mContext;
    /**
     * Filled by SpecialActivity_ViewBinding from R.id.fr_special and set back to null by its
     * unbind.
     */
    @BindView(R.id.fr_special)
    FrameLayout frSpecial;
    private SpecialFirstSubView specialFirstSubView;

    /**
     * Builds an explicit intent for this screen with no extras, so the screen needs no input data.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SpecialActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void onViewCreated() {
        mContext = this;
specialFirstSubView=new SpecialFirstSubView(mContext);
// Clearing the container first leaves the new subview as its only child, even if onViewCreated
// runs more than once.
frSpecial.removeAllViews();
frSpecial.addView(specialFirstSubView);
    }

    @Override
    public void setDataForViews(AppPurchases appPurchases) {

    }

    /**
     * The billing client reports to BillingManager, which hands verified purchases on through
     * onPurchasesUpdated(List), as in SettingsActivity.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

    }


}
