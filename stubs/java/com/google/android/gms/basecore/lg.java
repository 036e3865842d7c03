// Stand-in for com.google.android.gms.basecore.lg from the maker's basecore library (not served by any registry,
// not in this project): debug logging.
package com.google.android.gms.basecore;

import android.util.Log;

/**
 * Static logger of the basecore library.
 */
public class lg {

    public static void logs(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
