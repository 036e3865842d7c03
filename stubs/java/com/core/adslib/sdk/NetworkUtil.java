// Stand-in for com.core.adslib.sdk.NetworkUtil from the maker's ads library (not served by any registry, not in
// this project).
package com.core.adslib.sdk;

import android.content.Context;

import com.utility.UtilsLib;

/**
 * Network check used before an ad request.
 */
public class NetworkUtil {

    public static boolean isNetworkConnect(Context context) {
        return UtilsLib.isNetworkConnect(context);
    }
}
