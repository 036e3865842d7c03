// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.formats.NativeAd; no ad service is here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Holds the image type of a native ad's assets.
 */
public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
