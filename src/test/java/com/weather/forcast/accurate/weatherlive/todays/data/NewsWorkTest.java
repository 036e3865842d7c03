/*
 * Tests of the morning news work under a shadowed job scheduler, which lets the job WorkManager
 * hands to its SystemJobService be started by hand. setUp first drops WorkManager's static
 * instances and earlier scheduled jobs. The first test starts that job while SDK_INT reads Android
 * 9 and checks the news dialog. The second checks that the Settings row cancels the unique work.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;
import com.weather.forcast.accurate.weatherlive.host.ScheduledJobs;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.todays.view.NewsActivity;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Morning news: the queued NewsWork, run by the phone's job scheduler as WorkManager asked, opens
 * the news dialog for the newest saved place; the Settings switch turned off takes the queued
 * work away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledJobs.ShadowPhoneJobScheduler.class)
public class NewsWorkTest {

    @Before
    public void setUp() throws Exception {
        // Called before as well as after each test, so the first test here also starts without an
        // instance left by another test class in the same JVM.
        forgetWorkManager();
        ScheduledJobs.reset();
        Device.startProviders();
        StandInServers.start();
    }

    /**
     * Each test is a new start of the app, but WorkManager keeps its instance in static fields,
     * which the test JVM keeps from test to test.
     */
    @After
    public void forgetWorkManager() {
        // With both fields null, the next WorkManager use cannot return the instance bound to an
        // earlier test's application.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @Test
    public void queuedNewsOpensTheDialogWithThePlacesNameAndTemperature() throws Exception {
        Weather weather = AppStart.savePlace("Tokyo, Japan", 35.6762, 139.6503);
        NewsWork.scheduleTodayNews(Device.app(), false);
        // Waits until pendingFor gives a non-negative value for SystemJobService; that value is
        // read again below and passed to start.
        assertTrue(Device.runUntil(() -> ScheduledJobs.pendingFor(SystemJobService.class) >= 0, 10000));

        // NewsWork opens the news only below Android 10, where a background start is allowed.
        int sdk = Build.VERSION.SDK_INT;
        // Build.VERSION.SDK_INT is a static final field, so it is set by reflection, and checks
        // made while the job runs read Android 9.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            ScheduledJobs.start(ScheduledJobs.pendingFor(SystemJobService.class));
            // peek leaves the intent in place, so Device.startNext below can still start the same
            // activity.
            assertTrue(Device.runUntil(() -> shadowOf(Device.app()).peekNextStartedActivity() != null, 10000));
        } finally {
            // Restored in finally, so a failed wait leaves no later test running with SDK_INT at
            // Android 9.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        Activity news = Device.startNext().get();
        assertEquals(NewsActivity.class, news.getClass());
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) news).getSupportFragmentManager().getFragments().get(0);
        // Math.round gives the whole degrees the dialog writes, for example 21.6 gives 22.
        String temperature = String.valueOf(Math.round(weather.getCurrently().getTemperature()));
        // (?s) lets .* cross line breaks; the text must hold a line starting with Tokyo, then the
        // temperature and °C each on a line of its own.
        assertTrue(Device.runUntil(() -> Device.texts(dialog.getDialog().getWindow().getDecorView())
                .matches("(?s)Tokyo.*\n" + temperature + "\n°C\n.*"), 10000));
    }

    @Test
    public void switchingNewsOffCancelsTheQueuedWork() throws Exception {
        NewsWork.scheduleTodayNews(Device.app(), false);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_view_weather_new_setting).performClick();

        // get() blocks until WorkManager's future gives the work infos for that unique name.
        List<WorkInfo> queued = WorkManager.getInstance(Device.app()).getWorkInfosForUniqueWork(NewsWork.WORK_NEW).get();
        assertEquals(1, queued.size());
        // Cancelled work keeps its record with state CANCELLED instead of vanishing, so one entry
        // is expected, not none.
        assertEquals(WorkInfo.State.CANCELLED, queued.get(0).getState());
    }
}
