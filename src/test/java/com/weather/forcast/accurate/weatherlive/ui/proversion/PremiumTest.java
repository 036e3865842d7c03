/*
 * Walks from the main screen through the daily details to the premium screen, then hands the
 * screen's billing manager a purchase as if the store had reported it. No store is connected, so
 * the screen must show no price, which is checked by searching all of its texts for a price-like
 * number. The purchase goes straight to onPurchasesUpdated on the BillingManager read from the
 * private field mBillingManager, so the field name here must match the screen's. Once the paid
 * state is stored, the next activity started is a main screen, and that one hides the banner.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;
import com.weather.forcast.accurate.weatherlive.ui.proversion.special.SpecialActivity;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The premium screen from the details screen's "get pro": without a store it lists no price and
 * the app stays unpaid; a purchase the store reports makes the app paid and takes its banner away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class PremiumTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void getProOpensThePremiumScreenUnpaidAndAReportedPurchaseMakesTheAppPaidWithoutBanner() throws Exception {
        MainActivity main = AppStart.open();
        // The banner is visible at first, so the later GONE is a change the purchase caused.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_banner_main).getVisibility());
        // The daily card's "More details" link.
        main.findViewById(R.id.tv_more_detail_daily).performClick();
        // The details view appears only after the click, so the button is waited for up to 5000
        // ms.
        assertTrue(Device.runUntil(() -> main.findViewById(R.id.btn_get_pro_daily_details) != null, 5000));
        main.findViewById(R.id.btn_get_pro_daily_details).performClick();

        SpecialActivity special = AppStart.next(SpecialActivity.class);
        Device.run(500);
        // (?s) lets .* cross the newlines between texts, and \d[.,]\d\d matches a price such as
        // "1.99" or "2,49" anywhere in them.
        assertFalse(Device.texts(special.getWindow().getDecorView()).matches("(?s).*\\d[.,]\\d\\d.*"));
        assertFalse(Utils.isAppPurchase(special));

        // The store's report of a purchase, handed to the listener the screen gave the billing client.
        BillingManager billing = ReflectionHelpers.getField(special, "mBillingManager");
        // Built from JSON holding a product id, a token, purchase state 0 and acknowledged true.
        Purchase purchase = new Purchase("{\"productId\":\"weather.001\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":true}", "");
        // An OK result with a one-element list; isAppPurchase is checked right after, with no
        // waiting, so the paid state must be stored within this call.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        assertTrue(Utils.isAppPurchase(special));

        // The purchase leads the app to start MainActivity; AppStart.next builds that started
        // activity.
        MainActivity paid = AppStart.next(MainActivity.class);
        assertEquals(View.GONE, paid.findViewById(R.id.ll_banner_main).getVisibility());
    }
}
