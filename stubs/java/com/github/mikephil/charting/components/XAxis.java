// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. Its labels are not drawn; its spaces widen the x range on either side.
 */
public class XAxis extends AxisBase {
    private float mSpaceMin = 0f;
    private float mSpaceMax = 0f;

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setSpaceMin(float spaceMin) {
        mSpaceMin = spaceMin;
    }

    public void setSpaceMax(float spaceMax) {
        mSpaceMax = spaceMax;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public float getSpaceMax() {
        return mSpaceMax;
    }

    public enum XAxisPosition {
        BOTTOM_INSIDE
    }
}
