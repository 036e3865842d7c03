// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.LoadAdError; no ad service is here.
package com.google.android.gms.ads;

/**
 * Why an ad did not load. Here every load ends with NO_FILL, since no ad service is reachable.
 */
public class LoadAdError {
    public static final int NO_FILL = 3;

    private final int mCode;
    private final String mMessage;

    public LoadAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    /**
     * The error of every load in this stand-in.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad service is available");
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
