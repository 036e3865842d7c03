package com.weather.forcast.accurate.weatherlive.launcher;

import com.weather.forcast.accurate.weatherlive.standin.StandInServers;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app the way a phone does, under Robolectric (which needs its JUnit runner): the
 * stand-in servers first, then {@link RunApp}. `mvn -q test-compile exec:java`.
 * Settings of the run: -Dapp.location=LAT,LNG (the device's position), -Dapp.permission=grant|deny
 * (the answer to the location permission dialog), -Dapp.seconds=N (how long a screen runs at most),
 * -Dapp.log=true (the app's log on stdout).
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StandInServers.start();
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
