// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.formats.MediaView; no ad service is here.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a native ad's main image or video: a plain, empty FrameLayout.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
