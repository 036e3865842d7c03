// Stand-in for com.utility.DebugLog from the maker's utility library (not served by any registry, not in this
// project): debug logging to android.util.Log, switched by DEBUG.
package com.utility;

import android.util.Log;

/**
 * Static logger. logd writes only while DEBUG is set; loge always writes.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static boolean DEBUG = false;

    public static void logd(Object message) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void loge(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
