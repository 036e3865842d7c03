package com.weather.forcast.accurate.weatherlive.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weather.forcast.accurate.weatherlive.R;

/**
 * Opens what the share, rate, more-apps, feedback and privacy entries name: the share sheet, the
 * store pages, the mail app and the privacy policy page.
 */
public class OtherSettingUtils {

    private static final String PRIVACY_POLICY_URL = "https://privacy.example/policy";
    private static final String STORE_APP_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Offers a text with the app's name and its store link to any app that can send it.
     */
    public static void shareApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n" + STORE_APP_LINK + context.getPackageName());
        start(context, Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /**
     * Opens the app's page in the store app, or on the store's web site when no store app is
     * there.
     */
    public static void rateApps(Context context) {
        openStore(context, "market://details?id=" + context.getPackageName(), STORE_APP_LINK + context.getPackageName());
    }

    /**
     * Searches the store for apps under this app's name.
     */
    public static void moreApps(Context context) {
        String query = Uri.encode(context.getString(R.string.app_name));
        openStore(context, "market://search?q=" + query, "https://play.google.com/store/search?c=apps&q=" + query);
    }

    /**
     * Starts a mail to the feedback address, its subject naming the app and its package.
     */
    public static void feedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants.EMAIL_RATE));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " (" + context.getPackageName() + ")");
        start(context, Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static void showPrivacy(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    private static void openStore(Context context, String storeLink, String webLink) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    /**
     * Outside an activity the screen needs a task of its own.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
