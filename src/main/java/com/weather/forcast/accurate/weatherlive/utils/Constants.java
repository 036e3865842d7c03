/*
 * Holds the shared constants of the app, grouped by purpose into nested interfaces: bundle keys,
 * fragment tags, widget actions, Firebase event-style names, seasonal event names, time and date
 * patterns and settings types, plus a few top-level keys and request codes. Every field of an
 * interface is implicitly public static final, so callers read them as
 * Constants.Bundle.KEY_ADDRESS_ID and none can be reassigned. Most string values repeat their own
 * field name, so the name a caller writes is also the text that travels at runtime.
 */
package com.weather.forcast.accurate.weatherlive.utils;

public interface Constants {

    /**
     * Keys for values handed between components. A value put under one of these keys can only be
     * read back with the identical string, so changing a value here breaks every pairing that
     * still expects the old text.
     */
    interface Bundle {
        String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
        String KEY_ADDRESS_CURRENT = "KEY_ADDRESS_CURRENT";
        String KEY_ADDRESS_UPDATE = "KEY_ADDRESS_UPDATE";
        String KEY_ADDRESS_ID = "KEY_ADDRESS_ID";
        String KEY_RELOAD_ADDRESS = "KEY_RELOAD_ADDRESS";
        /**
         * Latitude and longitude travel under two separate keys, so a reader needs both entries to
         * rebuild one position.
         */
        String KEY_WEATHER_LAT = "KEY_WEATHER_LAT";
        String KEY_WEATHER_LON = "KEY_WEATHER_LON";
        String KEY_PREVIEW_WIDGETS = "KEY_PREVIEW_WIDGETS";
    }

    /**
     * Tags naming the detail fragments. Each value is distinct, so a lookup by one tag cannot
     * return the fragment registered under another.
     */
    interface TagFragment {
        String KEY_HOURLY_DETAILS = "KEY_HOURLY_DETAILS";
        String KEY_DAILY_DETAILS = "KEY_DAILY_DETAILS";
        String KEY_TIME_MACHINE_DETAILS = "KEY_TIME_MACHINE_DETAILS";
    }

    interface Widget {
        /**
         * Both values are complete literals rather than strings built from the package name at
         * runtime. A sender and a receiver match only when both use the exact text written here.
         */
        String WIDGET_ACTION = "com.weather.forcast.accurate.weatherliveWIDGET_ACTION";
        String WIDGET_REFRESH = "com.weather.forcast.accurate.weatherliveWIDGET_REFRESH";
    }

    interface Action {
        String ACTION_LOCK_SCREEN = "ACTION_LOCK_SCREEN";
        String ACTION_DIALOG_NEWS = "ACTION_DIALOG_NEWS";
    }

    /**
     * Names grouped under Firebase, covering remote config, ad loading, purchases, user actions,
     * weather requests and API errors. Each value is just its own field name.
     */
    interface Firebase {
        String REQUEST_FIREBASE_CONFIG = "REQUEST_FIREBASE_CONFIG";
        String LOAD_AD_REMOTE_CONFIG_SUCCESS = "LOAD_AD_REMOTE_CONFIG_SUCCESS";
        String LOAD_AD_REMOTE_CONFIG_FAIL = "LOAD_AD_REMOTE_CONFIG_FAIL";
        String LOAD_AD_SUCCESS_SDK = "LOAD_AD_SUCCESS_SDK";

        String SHOW_WEATHER_NEWS = "SHOW_WEATHER_NEWS";

        String RATE_HOME_BOTTOM = "RATE_HOME_BOTTOM";
        String RATE_EXIT_APP = "RATE_EXIT_APP";
        String REQUEST_CONFIG_ON_RESUME = "REQUEST_CONFIG_ON_RESUME";
        String NETWORK_REQUESTS_AD_OPEN_APP = "NETWORK_REQUESTS_AD_OPEN_APP";
        String NETWORK_REQUESTS_AD_IN_APP = "NETWORK_REQUESTS_AD_IN_APP";
        String IMPRESSIONS_AD_OPEN_APP = "IMPRESSIONS_AD_OPEN_APP";
        String IMPRESSIONS_AD_IN_APP = "IMPRESSIONS_AD_IN_APP";

        String INTERSTITIAL_AD_LOADED_OPEN_APP = "INTERSTITIAL_AD_LOADED_OPEN_APP";
        String INTERSTITIAL_AD_FAILED_ALL_OPEN_APP = "INTERSTITIAL_AD_FAILED_ALL_OPEN_APP";
        String NO_NETWORK_INTERSTITIAL_AD_OPEN_APP = "NO_NETWORK_INTERSTITIAL_AD_OPEN_APP";

        String INTERSTITIAL_AD_LOADED_IN_APP = "INTERSTITIAL_AD_LOADED_IN_APP";
        String INTERSTITIAL_AD_FAILED_ALL_IN_APP = "INTERSTITIAL_AD_FAILED_ALL_IN_APP";
        String NO_NETWORK_INTERSTITIAL_AD_IN_APP = "NO_NETWORK_INTERSTITIAL_AD_IN_APP";

        String PUSH_NOTIFICATION_CHANGE_TEMPERATURE = "PUSH_NOTIFICATION_CHANGE_TEMPERATURE";
        String NO_NETWORK_CONNECTION_WHEN_OPEN_APP = "NO_NETWORK_CONNECTION_WHEN_OPEN_APP";

        String PURCHASE_DIALOG_UNLOCK = "PURCHASE_DIALOG_UNLOCK";
        String PURCHASE_UPGRADE_DIALOG_PREMIUM = "PURCHASE_UPGRADE_DIALOG_PREMIUM";
        String PURCHASE_DIALOG_PREMIUM_OPEN_APP = "PURCHASE_DIALOG_PREMIUM_OPEN_APP";
        String PURCHASE_REMOVE_ADS_HOME_BOTTOM = "PURCHASE_REMOVE_ADS_HOME_BOTTOM";

        String ACTION_CLICK_ICON_SET_ON_MAIN = "ACTION_CLICK_ICON_SET_ON_MAIN";
        String ACTION_EXIT_DIALOG_NEWS = "ACTION_EXIT_DIALOG_NEWS";
        String ACTION_MORE_DETAIL_DIALOG_NEWS = "ACTION_MORE_DETAIL_DIALOG_NEWS";
        String ACTION_RATE_APP_ON_DIALOG_EXIT_APP = "ACTION_RATE_APP_ON_DIALOG_EXIT_APP";

        String ACTION_RATE_APP_LOCK_SCREEN = "ACTION_RATE_APP_LOCK_SCREEN";
        String ACTION_OPEN_APP_LOCK_SCREEN = "ACTION_OPEN_APP_LOCK_SCREEN";

        String ACTION_LOCATION = "ACTION_LOCATION";

        String ACTION_SHOW_DIALOG_DETAIL_FORECAST = "ACTION_SHOW_DIALOG_DETAIL_FORECAST";
        String ACTION_SHOW_DIALOG_DETAIL_APP_MAIN = "ACTION_SHOW_DIALOG_DETAIL_APP_MAIN";

        String ACTION_SHOW_DIALOG_VIP = "ACTION_SHOW_DIALOG_VIP";

        String ACTION_CLICK_HOURLY_DETAIL = "ACTION_CLICK_HOURLY_DETAIL";
        String ACTION_CLICK_DAILY_DETAIL = "ACTION_CLICK_DAILY_DETAIL";
        String ACTION_ON_OFF_CURRENT_LOCATION = "ACTION_ON_OFF_CURRENT_LOCATION";
        String ACTION_ADD_ON_MY_LOCATION = "ACTION_ADD_ON_MY_LOCATION";
        String ACTION_ITEM_CLICK_MY_LOCATION = "ACTION_ITEM_CLICK_MY_LOCATION";
        String ACTION_ITEM_CLICK_SEARCH_LOCATION = "ACTION_ITEM_CLICK_SEARCH_LOCATION";

        String ACTION_CLICK_MY_LOCATION_MAIN = "ACTION_CLICK_MY_LOCATION_MAIN";
        String ACTION_CLICK_EXPAND_ON_MAIN = "ACTION_CLICK_EXPAND_ON_MAIN";
        String ACTION_CLICK_ADD_LOCATION_MAIN = "ACTION_CLICK_ADD_LOCATION_MAIN";
        String ACTION_CLICK_FRAME_RADAR_MAIN = "ACTION_CLICK_FRAME_RADAR_MAIN";
        String ACTION_CLICK_RADAR_MAIN = "ACTION_CLICK_RADAR_MAIN";
        String ACTION_CLICK_SETTINGS_MAIN = "ACTION_CLICK_SETTINGS_MAIN";
        String ACTION_CLICK_NOTIFICATION_ON_MAIN = "ACTION_CLICK_NOTIFICATION_ON_MAIN";
        String ACTION_SHARE_APP_ON_MAIN = "ACTION_SHARE_APP_ON_MAIN";
        String ACTION_RATE_APP_ON_MAIN = "ACTION_RATE_APP_ON_MAIN";
        String ACTION_CLICK_NEXT_PERMISSION_MAIN = "ACTION_CLICK_NEXT_PERMISSION_MAIN";
        String ACTION_MORE_APP_ON_SETTINGS = "ACTION_MORE_APP_ON_SETTINGS";
        String ACTION_RATE_APP_ON_SETTINGS = "ACTION_RATE_APP_ON_SETTINGS";
        String ACTION_SHARE_APP_ON_SETTINGS = "ACTION_SHARE_APP_ON_SETTINGS";


        String ACTION_ITEM_CLICK_WIDGET_ON_THEME = "ACTION_ITEM_CLICK_WIDGET_ON_THEME";
        String REQUEST_WEATHER_NOTIFICATION = "REQUEST_WEATHER_NOTIFICATION";
        String REQUEST_WEATHER_ON_WIDGET = "REQUEST_WEATHER_ON_WIDGET";
        String REQUEST_WEATHER_ON_HOME = "REQUEST_WEATHER_ON_HOME";
        String REQUEST_WEATHER_ON_TODAY_NEWS = "REQUEST_WEATHER_ON_TODAY_NEWS";
        String REQUEST_WEATHER_SEARCH_LOCATION = "REQUEST_WEATHER_SEARCH_LOCATION";
        /**
         * Five bucket names whose suffixes cover adjacent ranges 0–1, 1–2, 2–3 and 3–4, followed
         * by an open-ended bucket after 4. Which name a given measurement gets is decided by the
         * caller, not here.
         */
        String REQUEST_SDK_COMPLETE_0_1 = "REQUEST_SDK_COMPLETE_0_1";
        String REQUEST_SDK_COMPLETE_1_2 = "REQUEST_SDK_COMPLETE_1_2";
        String REQUEST_SDK_COMPLETE_2_3 = "REQUEST_SDK_COMPLETE_2_3";
        String REQUEST_SDK_COMPLETE_3_4 = "REQUEST_SDK_COMPLETE_3_4";
        String REQUEST_SDK_COMPLETE_AFTER_4 = "REQUEST_SDK_COMPLETE_AFTER_4";

        /**
         * Seven bucket names. They step by one from 0_1 to 4_5, then widen to 5_10, and end with a
         * single 10 bucket for the top of the range.
         */
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_0_1 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_0_1";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_1_2 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_1_2";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_2_3 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_2_3";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_3_4 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_3_4";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_4_5 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_4_5";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_5_10 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_5_10";
        String TIMEOUT_FIREBASE_CONFIG_COMPLETE_10 = "TIMEOUT_FIREBASE_CONFIG_COMPLETE_10";


        /**
         * One error name for each outside source: the weather API, the Mapbox API, the Google
         * Places API and IP-based location lookup.
         */
        String ERROR_WEATHER_API = "ERROR_WEATHER_API";
        String ERROR_MAP_BOX_API = "ERROR_MAP_BOX_API";
        String ERROR_GOOGLE_PLACE_API = "ERROR_GOOGLE_PLACE_API";
        String ERROR_IP_FIND_LOCATION = "ERROR_IP_FIND_LOCATION";
    }

    /**
     * Names for seasonal events. They are plain labels with no date attached, so any timing logic
     * has to live with whoever uses them.
     */
    interface Event {
        String EVENT_NEW_YEAR = "EVENT_NEW_YEAR";
        String EVENT_NEW_YEAR_LUNAR = "EVENT_NEW_YEAR_LUNAR";
        String EVENT_CHRISTMAS = "EVENT_CHRISTMAS";
        String EVENT_BLACK_FRIDAY = "EVENT_BLACK_FRIDAY";
        String EVENT_DIWALI = "EVENT_DIWALI";
        String EVENT_HALLOWEEN = "EVENT_HALLOWEEN";
    }

    interface HourPattern {
        /**
         * Pattern letters follow the Java date-format syntax. At 14:05, "HH:mm" gives "14:05",
         * while "h:mm a" gives "2:05 PM" in an English locale, since h is the 1–12 hour and a is
         * the AM/PM marker.
         */
        String PATTERN_HOUR_24 = "HH:mm";
        String PATTERN_HOUR_12 = "h:mm a";
    }

    /**
     * Values naming which settings section is meant. Each value equals its field name.
     */
    interface TypeSettings {
        String ACTION_UNITS = "ACTION_UNITS";
        String ACTION_ALERTS = "ACTION_ALERTS";
        String ACTION_FEATURES = "ACTION_FEATURES";
        String ACTION_NOTIFICATION = "ACTION_NOTIFICATION";
    }

    /**
     * In an English locale, 5 January on a Monday formats as "Mon, Jan 05": EEE is the short day
     * name, MMM the short month and dd a two-digit day.
     */
    String DATE_FORMAT = "EEE, MMM dd";
    /**
     * Four distinct integer codes, 1002 to 1005. Because no two are equal, a handler that compares
     * an incoming code against them matches at most one.
     */
    int REQUEST_FROM_SEARCH_LOCATION = 1002;
    int REQUEST_WIFI_SETTING = 1003;
    int REQUEST_FROM_MY_LOCATION = 1004;
    int REQUEST_FROM_RADAR = 1005;

    String KEY_POSITION_ADDRESS = "KEY_POSITION_ADDRESS";
    /**
     * 1,800,000 equals 30 × 60 × 1000, which is 30 minutes when read as milliseconds.
     */
    long RELOAD_DATA = 1800000;

    String LOCATION_DATA_EXTRA = "LOCATION_DATA_EXTRA";
    String DETECT_LOCATION = "DETECT_LOCATION";
    String NATIVE_ADS = "NATIVE_ADS";
    String EMAIL_RATE = "";
    String UPDATE_NOTIFICATION = "UPDATE_NOTIFICATION";

    String COUNTRY_CODE_WALLPAPER = "COUNTRY_CODE_WALLPAPER";
}
