// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.AdSize; no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The size of a banner in dp.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * A banner as wide as asked and of the standard banner height.
     */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER.mHeight);
    }
}
