// Stand-in for com.core.adslib.sdk.viewcustom.OneBannerContainer from the maker's ads library (not served by any
// registry, not in this project): the container a banner ad goes into.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a banner ad, or the cross-promotion view when there is none.
 */
public class OneBannerContainer extends FrameLayout {

    private CrossAdView mCrossAdView;

    public OneBannerContainer(Context context) {
        this(context, null);
    }

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCrossAdView = new CrossAdView(context);
    }

    public CrossAdView getCrossBannerView() {
        return mCrossAdView;
    }
}
