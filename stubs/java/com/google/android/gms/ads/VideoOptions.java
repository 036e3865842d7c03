// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.VideoOptions; no ad service is here.
package com.google.android.gms.ads;

/**
 * How an ad's video plays. No ad here has a video, so the options are not kept.
 */
public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
