// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.ads.mediation.admob.AdMobAdapter; no ad service is here.
package com.google.ads.mediation.admob;

/**
 * The AdMob network's adapter, named by requests that pass it extras.
 */
public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
