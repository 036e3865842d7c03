// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.AdRequest; no ad service is here.
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * An ad request. With no ad service to send it to, it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Mediation extras are for an ad network; none is here, so they are dropped.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
