/*
 * Tests the app's notifications by running its real code under Robolectric.
 * ScheduledJobs.ShadowPhoneJobScheduler replaces the platform scheduler, so the jobs the app
 * schedules land in ScheduledJobs' static maps and the test starts them with ScheduledJobs.start.
 * Those maps are cleared before each test. Jobs kept by android-job run through runDue. savePlace
 * stores a place with a forecast built by weather(). Posted notifications are read back by id from
 * the shadow NotificationManager, and their RemoteViews are inflated so that their texts can be
 * read.
 */
package com.weather.forcast.accurate.weatherlive.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ScheduledJobs;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationDailyJob;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationKeys;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationOnGoingJob;
import com.weather.forcast.accurate.weatherlive.notification.ongoing.NotificationOnGoingService;
import com.weather.forcast.accurate.weatherlive.notification.schedule.NotificationService;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;

import java.util.ArrayList;
import java.util.List;

/**
 * The ongoing weather notification and the daily, temperature-change and rain notifications,
 * with their jobs run as the system runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScheduledJobs.ShadowPhoneJobScheduler.class, ShadowGoogleApiClientBuilder.class,
        ShadowFusedLocationProviderClient.class})
public class NotificationsTest {
    // PLACE is used as the saved address name, as the forecast's formatted address, and as the
    // text the notifications are expected to carry.
    private static final String PLACE = "Paris, France";
    // These are the ids that posted() looks the ongoing, temperature and rain notifications up by.
    private static final int ONGOING_ID = 1122;
    private static final int TEMPERATURE_ID = 1129;
    private static final int RAIN_ID = 1131;

    // ScheduledJobs keeps its jobs in static maps, which outlive a single test, so they are
    // emptied before each one.
    @Before
    public void forgetJobs() {
        ScheduledJobs.reset();
    }

    @Test
    public void ongoingSwitchPostsThePlacesTemperatureInTheChosenUnitAndEndsItsJob() throws Exception {
        StandInServers.start();
        // The unit is changed on the settings read back from the store and saved again before the
        // settings screen is built, so the screen and the job both see Fahrenheit.
        DatabaseHelper data = savePlace();
        AppUnits units = data.getUnitSetting();
        units.temperature = UnitModel.Temperature.TEMPERATURE_F.getType();
        data.setSettingUnit(units);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The click is expected to schedule a platform job under JOB_ONGOING_NOTIFICATION_ID. The
        // assertion fails when nothing is pending under that id.
        settings.findViewById(R.id.ll_view_on_going_setting).performClick();
        assertNotNull("the ongoing job is scheduled", ScheduledJobs.pending(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID));
        // start creates and binds the job's service and hands it the job parameters. runUntil then
        // polls for up to 20000 ms for the notification.
        Service job = ScheduledJobs.start(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID);
        assertTrue(Device.runUntil(() -> posted(ONGOING_ID) != null, 20000));

        Notification notification = posted(ONGOING_ID);
        // The forecast is read after the job has run, so the expected value follows whatever is
        // stored then. For example, 20.0 °C gives 20*9/5+32 = 68.
        double celsius = data.getWeatherWithAddressName(PLACE).getCurrently().getTemperature();
        long fahrenheit = Math.round(celsius * 9 / 5 + 32);
        View view = show(notification.contentView);
        assertEquals(fahrenheit + "", text(view, R.id.tv_temperature_on_going_notification));
        assertEquals("°F", text(view, R.id.tv_temperature_type_notification));
        assertEquals(PLACE, text(view, R.id.tv_address_on_going_notification));
        // The icon level is expected to carry the same rounded Fahrenheit value that the text
        // shows.
        assertEquals(fahrenheit, notification.iconLevel);
        // Robolectric's JobService records jobFinished where the system would end the job.
        assertTrue("the job ends", ((ShadowJobService) Shadow.extract(job)).getIsJobFinished());
        // Exactly one android-job request is expected under the ongoing tag after the run.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(NotificationOnGoingJob.TAG_ONGOING_JOB).size());
    }

    @Test
    public void ongoingServiceGoesForegroundOnAChannelThatExists() {
        // Only create() runs. The foreground notification must already be posted at that point,
        // and its channel must be registered with the NotificationManager.
        Service service = Robolectric.buildService(NotificationOnGoingService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(manager().getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void dailyJobScheduledByTheMainScreenPostsTheDailyNotificationForThePlace() throws Exception {
        StandInServers.start();
        DatabaseHelper data = savePlace();
        // Both settings are stored before MainActivity.setup(), so its onCreate already sees them.
        data.setEnableCurrentLocation(false);
        data.setWeatherNews(false);
        Robolectric.buildActivity(MainActivity.class).setup();

        // Runs the daily request that the main screen left with android-job. It is expected to
        // schedule the platform job that the next line starts.
        runDue(NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION);
        // ScheduledJobs.start throws a NullPointerException when no job with this id is pending,
        // because its lookup returns null.
        ScheduledJobs.start(8889);
        assertTrue(Device.runUntil(() -> posted(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID) != null, 20000));

        Notification notification = posted(NotificationHelper.JOB_ONGOING_NOTIFICATION_ID);
        double celsius = data.getWeatherWithAddressName(PLACE).getCurrently().getTemperature();
        assertEquals(PLACE, notification.extras.getString(Notification.EXTRA_TITLE));
        // The text must begin with the rounded Celsius temperature, since default AppUnits are
        // used. For example, 99 gives "99°C - ".
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith(Math.round(celsius) + "°C - "));
    }

    @Test
    public void temperatureNotificationOnlyWhenTomorrowsMaximumIsThreeDegreesAway() {
        Context context = Device.app();
        // Today's maximum is 20 and tomorrow's is 22.4, a gap of 2.4, below the threshold, so
        // nothing is posted.
        NotificationHelper.pushNotificationTemperature(context, new AppUnits(), weather(10, 20, 22.4));
        assertNull(posted(TEMPERATURE_ID));

        // A maximum of 23 is exactly 3 above today's 20, so the warmer message is posted.
        NotificationHelper.pushNotificationTemperature(context, new AppUnits(), weather(10, 20, 23));
        assertEquals("The highest temperature tomorrow is 23°. In Paris, France it will be 3° warmer than today.",
                posted(TEMPERATURE_ID).extras.getString(Notification.EXTRA_TEXT));

        // With a maximum of 17, 3 below today, the cooler message gives tomorrow's minimum, 17 - 8
        // = 9, as weather() builds it.
        NotificationHelper.pushNotificationTemperature(context, new AppUnits(), weather(10, 20, 17));
        assertEquals("The lowest temperature tomorrow is 9°. In Paris, France it will be 3° cooler than today.",
                posted(TEMPERATURE_ID).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void rainNotificationFromThirtyPercentOfAFallingType() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // The type is set directly on the service field before each call, and it picks the
        // precipitation branch.
        service.NOTIFICATION_TYPE = NotificationKeys.NOTIFICATION_TYPE_PRECIPITATION;
        Weather weather = weather(10, 20, 20);
        // The type is still "rain" but 0.29 is below 30 %, so nothing is posted.
        weather.getCurrently().setPrecipProbability("0.29");
        service.setWeatherForNotification(weather, new AppUnits(), 1);
        assertNull(posted(RAIN_ID));
        // With no type, even 0.9 posts nothing.
        weather.getCurrently().setPrecipType(null);
        weather.getCurrently().setPrecipProbability("0.9");
        service.setWeatherForNotification(weather, new AppUnits(), 1);
        assertNull(posted(RAIN_ID));

        weather.getCurrently().setPrecipType("rain");
        // 0.3 is the lowest value expected to post, and it is shown as "30 %".
        weather.getCurrently().setPrecipProbability("0.3");
        service.setWeatherForNotification(weather, new AppUnits(), 1);
        assertEquals("Rain is expected today. Chance of rain 30 %",
                posted(RAIN_ID).extras.getString(Notification.EXTRA_TEXT));
        // AccuWeather's type, stored as it gives it.
        weather.getCurrently().setPrecipType("Snow");
        // The capitalised type is put into the message as stored, giving "Snow is expected today."
        service.setWeatherForNotification(weather, new AppUnits(), 1);
        assertTrue(posted(RAIN_ID).extras.getString(Notification.EXTRA_TEXT).startsWith("Snow is expected today."));
    }

    @Test
    public void eachOngoingStyleShowsTheWeatherAndTheExpandedOnesTheNextSixDays() {
        // The current temperature is -3, followed by seven days with maxima from 20 to 26.
        Weather weather = weather(-3, 20, 21, 22, 23, 24, 25, 26);
        for (int style = 1; style <= 9; style++) {
            NotificationHelper.pushNotificationOnGoing(Device.app(), true, new AppUnits(), weather, style);
            Notification notification = posted(ONGOING_ID);
            View view = show(notification.contentView);
            assertEquals("style " + style, "-3", text(view, R.id.tv_temperature_on_going_notification));
            assertEquals(63, notification.iconLevel);
            ViewGroup days = view.findViewById(R.id.notification_linear);
            // Styles 6 to 8 are expected to show six day rows; style 9 has an expanded view but no
            // day row, and styles 1 to 5 have neither.
            assertEquals("style " + style, style >= 6 && style <= 8 ? 6 : 0, days == null ? 0 : days.getChildCount());
            assertEquals("style " + style, style >= 6, notification.bigContentView != null);
            // Clears the notification so that a style which fails to post cannot pass on the one
            // left from the previous pass.
            manager().cancelAll();
        }
    }

    /** Runs the job android-job keeps under the tag, the way android-job runs a job that is due. */
    private static void runDue(String tag) {
        // Takes the first request stored under the tag; iterator().next() throws
        // NoSuchElementException if none exists.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        // The job is run through JobProxy.Common with the request's own id, as android-job's
        // proxies run a request.
        JobProxy.Common job = new JobProxy.Common(Device.app(), new JobCat(tag), request.getJobId());
        job.executeJobRequest(job.getPendingRequest(true, true), null);
    }

    /** Saves the place with a stored forecast, as the data layer does when a place is added. */
    private static DatabaseHelper savePlace() {
        DatabaseHelper data = ApplicationModules.getInstances().getDataHelper();
        // Every value in the stored forecast is 99, including the current temperature and the
        // three day maxima.
        data.insertAddress(new Address(1700000000000L, PLACE, 48.8566, 2.3522, false), weather(99, 99, 99));
        return data;
    }

    /** A forecast as the data layer builds it: rain now at the temperature, then a day a maximum. */
    private static Weather weather(double temperature, double... dayMaxima) {
        Currently currently = new Currently();
        currently.setSummary("Rain");
        currently.setIcon("rain");
        currently.setTemperature(temperature);
        currently.setPrecipType("rain");
        currently.setPrecipProbability("0.5");
        List<DataDay> days = new ArrayList<>();
        for (int i = 0; i < dayMaxima.length; i++) {
            DataDay day = new DataDay();
            day.setFormatter_address("");
            // Days start at 1700000000 and are 86400 seconds apart, one day each.
            day.setTime(1700000000L + i * 86400L);
            day.setIcon("rain");
            day.setSummary("Rain");
            day.setPrecipProbability("0.5");
            day.setTemperatureMax(dayMaxima[i]);
            // The minimum is always the maximum minus 8. For example, 17 gives 9, the value the
            // cooler-temperature message expects.
            day.setTemperatureMin(dayMaxima[i] - 8);
            days.add(day);
        }
        Daily daily = new Daily();
        daily.setData(days);
        Hourly hourly = new Hourly();
        hourly.setData(new ArrayList<>());
        Weather weather = new Weather();
        weather.setCurrently(currently);
        weather.setDaily(daily);
        weather.setHourly(hourly);
        weather.setAddressFormatted(PLACE);
        // The forecast is stamped with the current time each time it is built.
        weather.setUpdatedTime(System.currentTimeMillis());
        weather.setOffset("1");
        weather.setTimezone("Europe/Paris");
        return weather;
    }

    private static NotificationManager manager() {
        return Device.app().getSystemService(NotificationManager.class);
    }

    private static Notification posted(int id) {
        // getNotification returns null when nothing is posted under the id, and the assertNull
        // checks depend on that.
        return shadowOf(manager()).getNotification(id);
    }

    private static View show(android.widget.RemoteViews views) {
        // apply inflates the RemoteViews into a real view under a throwaway FrameLayout, so
        // findViewById can read the texts that were set.
        return views.apply(Device.app(), new FrameLayout(Device.app()));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
