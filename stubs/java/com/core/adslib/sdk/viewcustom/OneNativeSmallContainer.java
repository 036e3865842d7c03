// Stand-in for com.core.adslib.sdk.viewcustom.OneNativeSmallContainer from the maker's ads library (not served by
// any registry, not in this project): the container a small native ad goes into.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a small native ad, or the cross-promotion view when there is none.
 */
public class OneNativeSmallContainer extends FrameLayout {

    private CrossAdView mCrossAdView;

    public OneNativeSmallContainer(Context context) {
        this(context, null);
    }

    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCrossAdView = new CrossAdView(context);
    }

    public CrossAdView getCrossNativeViewSmall() {
        return mCrossAdView;
    }
}
