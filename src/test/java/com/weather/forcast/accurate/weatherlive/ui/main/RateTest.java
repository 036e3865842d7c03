package com.weather.forcast.accurate.weatherlive.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Back on the main screen: every third press (the first, the fourth, ...) offers the rating until
 * "never" is chosen; the other presses bring the exit dialog, which closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class RateTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void backOffersTheRatingEveryThirdPressUntilNeverAndOtherwiseTheExitDialogClosesTheApp() throws Exception {
        // A value an earlier config fetch stored: the splash's fetch finds no config server and
        // leaves it.
        MyRemoteServer.setCountProgressSplash(3);
        MainActivity main = AppStart.open();
        assertEquals(3, MyRemoteServer.countSplash());

        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.btn_never).performClick();
        // Written by the rate dialog, read through PreferencesHelper: one stored flag.
        assertTrue(Utils.disableShowRate(main));

        Dialog exit = null;
        for (int press = 2; press <= 4; press++) {
            if (exit != null) {
                exit.cancel();
            }
            main.onBackPressed();
            exit = ShadowDialog.getLatestDialog();
            assertTrue(exit != rate && exit.isShowing());
            assertNull(exit.findViewById(R.id.btn_never));
        }
        ((AlertDialog) exit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Device.runUntil(main::isFinishing, 2000));
    }
}
