// Part of the stand-in for the maker's ads library (com.core.adslib.sdk.viewcustom, not served by any registry,
// not in this project): the cross-promotion view that the ad containers hand out. The type's own name is not
// visible in the app's code.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.core.adslib.sdk.CrossAdManagerUtils;

/**
 * Shows a cross-promotion ad in place of a network ad. With no ad given it stays hidden.
 */
public class CrossAdView extends FrameLayout {

    private CrossAdManagerUtils.CrossAd mCrossAd;
    private boolean mTagAd;

    public CrossAdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public void initCrossNative(CrossAdManagerUtils.CrossAd crossAd) {
        mCrossAd = crossAd;
        setVisibility(crossAd == null ? View.GONE : View.VISIBLE);
    }

    public void initCrossBanner(CrossAdManagerUtils.CrossAd crossAd) {
        initCrossNative(crossAd);
    }

    /**
     * Whether the "Ad" tag is shown on the view.
     */
    public void setTagAd(boolean tagAd) {
        mTagAd = tagAd;
    }

    public void showTagAd(boolean tagAd) {
        setTagAd(tagAd);
    }
}
