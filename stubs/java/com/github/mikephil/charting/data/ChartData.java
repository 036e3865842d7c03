// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a chart and the y extremes over all of them.
 */
public abstract class ChartData<T extends ILineDataSet> {
    protected final List<T> mDataSets;
    protected float mYMin = 0f;
    protected float mYMax = 0f;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    /**
     * Recomputes the extremes after the sets' values changed.
     */
    public void notifyDataChanged() {
        boolean first = true;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mYMin = first ? set.getYMin() : Math.min(mYMin, set.getYMin());
            mYMax = first ? set.getYMax() : Math.max(mYMax, set.getYMax());
            first = false;
        }
        if (first) {
            mYMin = 0f;
            mYMax = 0f;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /**
     * Drops every data set.
     */
    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }
}
