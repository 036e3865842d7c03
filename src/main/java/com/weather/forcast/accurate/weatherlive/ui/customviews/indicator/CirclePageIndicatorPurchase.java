/*
 * Draws page dots that follow a ViewPager without copying its state: setViewPager hooks adapter
 * data changes and page selection to invalidate, and onDraw reads the page count and current item
 * from the pager on each pass, so the view only holds the pager, the radius and its paints.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the pager it follows, with the current page's dot filled.
 */
public class CirclePageIndicatorPurchase extends View {

    private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private float mRadius;
    /**
     * A change in the adapter's page count only needs a redraw, since onDraw counts the pages
     * itself.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };

    public CirclePageIndicatorPurchase(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorPurchase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default dot radius is 3 dp until setRadius changes it.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintPage.setColor(Color.argb(110, 255, 255, 255));
        mPaintCurrent.setColor(Color.WHITE);
    }

    /**
     * Follows the pager's page changes and its adapter's page count; a pager given its adapter
     * later must be set again.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter yet, only page selection is followed, and onDraw draws nothing until the
        // pager has one.
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrapped height fits one row of dots.
        int height = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        // Width falls back to the default size; e.g. radius 6 px with 4 px padding above and below
        // asks for a height of 20.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // An adapter with no pages leaves the view blank.
        if (count == 0) {
            return;
        }
        // Dots are 3 radii apart, centred in the view.
        float step = 3 * mRadius;
        // With 3 pages, radius 4 and width 100, step is 12 and startX is 38, so dots fall at 38,
        // 50 and 62.
        float startX = getWidth() / 2f - step * (count - 1) / 2f;
        float centerY = getHeight() / 2f;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, centerY, mRadius, i == current ? mPaintCurrent : mPaintPage);
        }
    }
}
