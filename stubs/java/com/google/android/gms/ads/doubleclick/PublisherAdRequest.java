// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.doubleclick.PublisherAdRequest; no ad service is here.
package com.google.android.gms.ads.doubleclick;

/**
 * An Ad Manager ad request. With no ad service to send it to, it carries nothing.
 */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
