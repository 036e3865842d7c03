// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.VideoController; no ad service is here.
package com.google.android.gms.ads;

/**
 * Controls the video of an ad. No ad here has a video.
 */
public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
