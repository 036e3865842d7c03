// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * The chart as a fill formatter sees it.
 */
public interface LineDataProvider {

    LineData getLineData();

    float getYChartMin();

    float getYChartMax();
}
