/*
 * Renders the gauge entirely in onDraw from two clamped values; setMax and setProgress only store
 * them and invalidate, so size, padding and angles are worked out again on every draw.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Half-circle gauge, drawn from the left end over the top to the right end. The part up to
 * progress / max is highlighted and a dot marks where it ends, e.g. the sun between sunrise and
 * sunset.
 */
public class CircularSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    /**
     * mMax never falls below 1, so the sweep in onDraw never divides by zero.
     */
    private int mMax = 100;
    private int mProgress = 0;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.argb(110, 255, 255, 255));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(Color.rgb(255, 193, 7));
        mPointerPaint.setColor(Color.rgb(255, 193, 7));
    }

    /**
     * A max below 1 is taken as 1.
     */
    public void setMax(int max) {
        mMax = Math.max(1, max);
        // Lowering max pulls progress down with it, e.g. progress 80 with a new max of 50 becomes
        // 50.
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    /**
     * The progress is kept within 0 and max.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot's radius, three strokes wide, is kept free on the left, right and top so the dot
        // is not cut off at the ends or the peak.
        float pointerRadius = 3 * mProgressPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * pointerRadius;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - pointerRadius;
        // Only the upper half is drawn, so the radius is capped by half the width and by the full
        // height, e.g. a 200 by 80 area gives 80.
        float radius = Math.min(width / 2, height);
        if (radius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + pointerRadius + width / 2;
        float centerY = getPaddingTop() + pointerRadius + radius;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sweep = 180f * mProgress / mMax;
        canvas.drawArc(mArcRect, 180, 180, false, mTrackPaint);
        canvas.drawArc(mArcRect, 180, sweep, false, mProgressPaint);
        // Start angle 180 is the left end and angles grow clockwise on screen; sweep 90 gives
        // angle 270, cos 0 and sin -1, so the dot sits at the top centre.
        double angle = Math.toRadians(180 + sweep);
        canvas.drawCircle(centerX + (float) (radius * Math.cos(angle)),
                centerY + (float) (radius * Math.sin(angle)), pointerRadius, mPointerPaint);
    }
}
