/*
 * Formats wall-clock dates and times for a location whose zone is given as a fixed UTC offset in
 * milliseconds, using Joda-Time patterns, and turns epoch-second timestamps into short weekday
 * names through an Android Calendar and string resources. getCurrentDate and getCurrentDateWidget
 * build their text through getDateTimeByOffSet and getDateByOffset, which share the same steps:
 * build a fixed-offset zone, place the instant in it, then print it with a pattern. Every method
 * that catches formatting errors returns an empty string instead of throwing, so callers must
 * treat "" as "no value".
 */
package com.weather.forcast.accurate.weatherlive.utils;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeUtils {


    /**
     * Returns the device's stored date format setting as is; Settings.System.getString gives null
     * when no value is stored.
     */
    public static String getSystemDateFormat(Context context) {
        String format = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
        return format;
    }

    /**
     * Both parts are printed from the same "EEE, MMM dd" pattern, so normally the startsWith check
     * holds and only the second part is kept; if getDateByOffset fails and returns "", the check
     * fails and the result is "Mon, Jan 05," (the prefix plus ", ", trimmed).
     */
    public static String getCurrentDate(Context context, @NonNull int timeOffset) {
        StringBuilder builder = new StringBuilder();
        String DATE_FORMAT_MONTH_DAY = "EEE, MMM dd";
        String dayAndMonth = getDateTimeByOffSet(System.currentTimeMillis(), timeOffset, DATE_FORMAT_MONTH_DAY);
        String dayMonthYear = getDateByOffset(context, System.currentTimeMillis(), timeOffset);
        if (!dayMonthYear.startsWith(dayAndMonth)) {
            builder.append(dayAndMonth)
                    .append(", ");
        }
        builder.append(dayMonthYear);
        return builder.toString().trim();
    }

    /**
     * Returns only the weekday, month and day for the given millisecond offset, such as "Mon, Jan
     * 05", or "" when formatting fails.
     */
    public static String getCurrentDateWidget(Context context, @NonNull int timeOffset) {
        String DATE_FORMAT_MONTH_DAY = "EEE, MMM dd";
        String dayAndMonth = getDateTimeByOffSet(System.currentTimeMillis(), timeOffset, DATE_FORMAT_MONTH_DAY);
        return (dayAndMonth).trim();
    }

    /**
     * time is epoch milliseconds and timeOffset is milliseconds east of UTC; for time 0 and offset
     * 3600000 the zone is +01:00 and the result is "Thu, Jan 01". Names are printed in the default
     * locale, and any exception, such as an offset outside the range Joda accepts, gives "".
     */
    public static String getDateByOffset(Context context, long time, int timeOffset) {
        String formatDateMonthYear = "EEE, MMM dd";
        try {
            DateTimeZone dateTimeZone = DateTimeZone.forOffsetMillis(timeOffset);
            DateTime dateTime = new DateTime(time, dateTimeZone);
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(formatDateMonthYear);
            return dateTimeFormatter.print(dateTime);
        } catch (Exception ignored) {
            return "";

        }
    }

    /**
     * Works like getDateByOffset but takes the pattern from the caller; an invalid pattern or
     * offset is logged through DebugLog and gives "".
     */
    public static String getDateTimeByOffSet(long time, int timeOffset, String format) {
        try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);
            DateTimeZone dateTimeZone = DateTimeZone.forOffsetMillis(timeOffset);
            DateTime dateTime = new DateTime(time, dateTimeZone);
            return dateTimeFormatter.print(dateTime);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return "";
    }


    /**
     * timesStamp is in milliseconds and is printed in the device's default zone and locale, not in
     * a location offset, so the weekday follows the device clock.
     */
    public static String getDayByDailyTime(long timesStamp) {
        DateTime dateTime = new DateTime(timesStamp);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE");
        return formatter.print(dateTime);
    }

    public static String getDayOfWeekString(long dt, String timezone, Context context) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(timezone));
        // dt is epoch seconds, so it is scaled to milliseconds; an unknown zone ID makes
        // TimeZone.getTimeZone fall back to GMT.
        calendar.setTimeInMillis(dt * 1000L);
        String dayOfWeek = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = context.getString(R.string.day_sunday);
                break;
            case Calendar.MONDAY:
                dayOfWeek = context.getString(R.string.day_monday);
                break;
            case Calendar.TUESDAY:
                dayOfWeek = context.getString(R.string.day_tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = context.getString(R.string.day_wednesday);
                break;
            case Calendar.THURSDAY:
                dayOfWeek = context.getString(R.string.day_thursday);
                break;
            case Calendar.FRIDAY:
                dayOfWeek = context.getString(R.string.day_friday);
                break;
            case Calendar.SATURDAY:
                dayOfWeek = context.getString(R.string.day_saturday);
                break;
        }
        // The localized name is cut to three characters, so "Monday" becomes "Mon"; names of three
        // characters or fewer are kept whole.
        return dayOfWeek.length() > 3 ? dayOfWeek.substring(0, 3) : dayOfWeek;
    }

    /**
     * Prints the current moment at the given millisecond offset; for example, pattern "HH:mm" with
     * offset -18000000 gives the time five hours behind UTC.
     */
    public static String getHourTimeByOffset(int offset, String pattern) {
        try {
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            DateTimeZone dateTimeZone = DateTimeZone.forOffsetMillis(offset);
            DateTime dateTime = new DateTime(System.currentTimeMillis(), dateTimeZone);
            return dateTimeFormatter.print(dateTime);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
        return "";
    }

}
