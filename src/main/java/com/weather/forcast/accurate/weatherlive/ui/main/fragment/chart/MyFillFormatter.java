/*
 * Chooses the y-value that a line chart's area fill is drawn to, based on whether the data set and
 * the chart's whole data lie above zero, below zero or across it.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.chart;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.utility.DebugLog;

public class MyFillFormatter implements IFillFormatter {

    public MyFillFormatter() {
    }

    @Override
    public float getFillLinePosition(ILineDataSet ILineDataSet, LineDataProvider dataProvider) {
        DebugLog.logd("getFillLinePosition");

        float fillMin;
        float chartMaxY = dataProvider.getYChartMax();
        float chartMinY = dataProvider.getYChartMin();

        ChartData data = dataProvider.getLineData();
        float fillMax = 0f;
        if (ILineDataSet.getYMax() > 0 && ILineDataSet.getYMin() < 0) {
            fillMin = 0f;
        } else {
            fillMax = data.getYMax() > 0 ? 0f : chartMaxY;
            fillMin = data.getYMin() < 0 ? 0f : chartMinY;
        }

        // Non-negative sets return fillMin and the others return fillMax. A 5..20 set in
        // all-positive data fills to chartMinY, a -10..-2 set in all-negative data fills to
        // chartMaxY, and a set crossing zero fills to 0.
        fillMin = ILineDataSet.getYMin() >= 0 ? fillMin : fillMax;
        DebugLog.logd("fillMin");
        return fillMin;
    }
}
