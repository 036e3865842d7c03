/*
 * Runs the app's launcher flow under Robolectric, one screen at a time. It first prepares the
 * device clock, the servers, the location providers and the position, all read from system
 * properties, and then builds the launch activity. For each screen it runs the main looper in
 * slices until the app starts another activity or the time limit runs out, answering permission
 * requests and pressing the policy button along the way. Each screen is printed and saved before
 * the loop moves to the activity that Device.startNext returned. The run ends when a screen starts
 * nothing within its time.
 */
package com.weather.forcast.accurate.weatherlive.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The launcher's run (not a test: surefire does not pick it up). Starts the manifest's LAUNCHER
 * activity in the manifest's Application, follows each activity the app starts, lets the main
 * looper run, and prints what each screen shows and saves it as target/screens/N-Name.png. It
 * presses only what a user must to go on (the location policy's next button) and answers the
 * permission dialog as the run says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only when the property is exactly "true" (case ignored), so
        // any other value keeps the app's log off stdout.
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        // These steps come before the launch activity is built, because setup() runs onCreate
        // through onResume at once and the app can read the clock and location right away.
        Device.setClockToNow();
        StandInServers.start();
        Device.startProviders();
        // Falls back to 48.8566,2.3522 when app.location is unset. Only the first two
        // comma-separated parts are read, so a value without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] position = System.getProperty("app.location", "48.8566,2.3522").split(",");
        Device.setLocation(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
        // Only the exact value "deny" refuses the permission; an unset property or any other value
        // grants it.
        boolean grant = !"deny".equals(System.getProperty("app.permission"));
        // Falls back to 15 seconds; a value that is not a number throws NumberFormatException.
        long seconds = Long.parseLong(System.getProperty("app.seconds", "15"));

        // getLaunchIntentForPackage returns null when the manifest declares no LAUNCHER activity,
        // and the next line would then fail with a NullPointerException.
        Intent launch = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Shared by all screens: a screen whose policy button is pressed uses two numbers, one
        // shot before the click and one when the screen is left.
        int number = 1;
        while (screen != null) {
            Activity activity = screen.get();
            ActivityController<? extends Activity> next = null;
            // This is a wall-clock deadline for each screen; for example, the default 15 gives
            // 15000 ms.
            long end = System.currentTimeMillis() + seconds * 1000;
            while (next == null && System.currentTimeMillis() < end) {
                Device.run(200);
                Device.answerPermissions(activity, grant);
                // The button is looked up on every pass because it may appear only after the
                // looper has run. Screens without it get null here.
                View policyNext = activity.findViewById(R.id.btn_next_permission);
                if (policyNext != null && policyNext.isShown()) {
                    show(number++, activity);
                    policyNext.performClick();
                }
                // A non-null controller ends the inner loop at once, before the deadline.
                next = Device.startNext();
            }
            // Taken whether the screen started a successor or ran out of time. When next is still
            // null, the outer loop then ends.
            show(number++, activity);
            screen = next;
        }
    }

    // Prints the screen's text and saves its decor view. For example, number 3 with MainActivity
    // gives target/screens/3-MainActivity.png, and a dialog showing at that moment adds
    // 3-MainActivity-dialog.png.
    private static void show(int number, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("==== screen " + number + ": " + name);
        View root = activity.getWindow().getDecorView();
        System.out.print(Device.texts(root));
        Device.savePng(root, new File("target/screens/" + number + "-" + name + ".png"));
        // getLatestDialog may return a dialog that has already been dismissed; the isShowing check
        // keeps such a dialog out of the output.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- dialog");
            System.out.print(Device.texts(dialog.getWindow().getDecorView()));
            Device.savePng(dialog.getWindow().getDecorView(), new File("target/screens/" + number + "-" + name + "-dialog.png"));
        }
    }
}
