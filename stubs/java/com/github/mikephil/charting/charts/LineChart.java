// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a plain line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set as a line through its entries, and each entry's value, written by the set's
 * formatter, just above its point. The y range is that of the data; the x range is that of the
 * entries widened by the x axis' spaces. Axes, grid, legend, description and touch are not drawn or
 * handled.
 */
public class LineChart extends View implements LineDataProvider {
    /**
     * Keeps the data and draws its lines and values itself; the axis, legend and description
     * objects only hold settings, as onDraw reads nothing from them but the x axis' spaces and the
     * left axis' range.
     */
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private LineData mData;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /**
     * Takes the y range from the data again and redraws.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            // The y range is the bare data extremes, unlike the library, whose value axes by
            // default leave extra space above and below.
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        invalidate();
    }

    /**
     * Drops the data; the chart is empty until the next setData.
     */
    public void clear() {
        mData = null;
        invalidate();
    }

    @Override
    public float getYChartMin() {
        return mAxisLeft.getAxisMinimum();
    }

    @Override
    public float getYChartMax() {
        return mAxisLeft.getAxisMaximum();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * Ignored here, as are the touch, drag, scale, zoom and marker setters below, while the
     * library acts on each of these flags.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this draws nothing, whereas the library writes its no-data text in the
        // view.
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float maxTextSize = 0f;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
            if (set.isDrawValuesEnabled()) {
                maxTextSize = Math.max(maxTextSize, set.getValueTextSize() * density);
            }
        }
        if (xMin > xMax) {
            return;
        }
        xMin -= mXAxis.getSpaceMin();
        xMax += mXAxis.getSpaceMax();
        if (xMin == xMax) {
            xMax += 1f;
        }
        // Room above the highest point for its value, and below the lowest for the line itself.
        RectF content = mViewPortHandler.getContentRect();
        float margin = 4f * density;
        content.set(getPaddingLeft(), getPaddingTop() + maxTextSize + margin,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - margin);
        float yMin = mAxisLeft.getAxisMinimum();
        float yMax = mAxisLeft.getAxisMaximum();

        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float px = content.left + (entry.getX() - xMin) / (xMax - xMin) * content.width();
                float py = content.bottom - (entry.getY() - yMin) / (yMax - yMin) * content.height();
                if (i == 0) {
                    mPath.moveTo(px, py);
                } else {
                    mPath.lineTo(px, py);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(mPath, mLinePaint);

            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            IValueFormatter formatter = set.getValueFormatter();
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                String text = formatter != null
                        ? formatter.getFormattedValue(entry.getY(), entry, s, mViewPortHandler)
                        : String.valueOf(entry.getY());
                float px = content.left + (entry.getX() - xMin) / (xMax - xMin) * content.width();
                float py = content.bottom - (entry.getY() - yMin) / (yMax - yMin) * content.height();
                canvas.drawText(text, px, py - margin, mValuePaint);
            }
        }
    }
}
