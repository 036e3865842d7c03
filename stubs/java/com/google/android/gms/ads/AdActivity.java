// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.AdActivity; no ad service is here.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The activity that shows full-screen ads. No ad shows here, so nothing starts it; the app names it
 * only to keep ads off its own screens.
 */
public class AdActivity extends Activity {
}
