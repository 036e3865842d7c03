// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.formats.NativeAdOptions; no ad service is here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Options of a native ad request. No native ad loads here, so they are not kept.
 */
public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static final class Builder {

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
