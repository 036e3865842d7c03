// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.components;

/**
 * The value axis.
 */
public class YAxis extends AxisBase {

    /**
     * Which value axis a data set is drawn against; the chart has its left one only.
     */
    public enum AxisDependency {
        LEFT
    }
}
