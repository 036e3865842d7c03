// Stand-in for com.core.adslib.sdk.viewcustom.OneNativeContainer from the maker's ads library (not served by any
// registry, not in this project): the container a native ad goes into.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a native ad, or the cross-promotion view when there is none.
 */
public class OneNativeContainer extends FrameLayout {

    private CrossAdView mCrossAdView;

    public OneNativeContainer(Context context) {
        this(context, null);
    }

    public OneNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCrossAdView = new CrossAdView(context);
    }

    public CrossAdView getCrossNativeView() {
        return mCrossAdView;
    }
}
