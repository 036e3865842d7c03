package com.weather.forcast.accurate.weatherlive.ui.customviews.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a light band that a Shimmer sweeps across it. The band is a gradient one view wide,
 * moved to the right by the gradient x.
 */
public class ShimmerTextView extends AppCompatTextView {

    private final Matrix mMatrix = new Matrix();
    private LinearGradient mGradient;
    private float mGradientX;
    private boolean mShimmering;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShimmering(boolean shimmering) {
        mShimmering = shimmering;
        invalidate();
    }

    public void setGradientX(float gradientX) {
        mGradientX = gradientX;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band starts just left of the text: at gradient x 0 nothing is lit.
        int textColor = getCurrentTextColor();
        mGradient = new LinearGradient(-w, 0, 0, 0, new int[]{textColor, Color.WHITE, textColor},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShimmering && mGradient != null) {
            mMatrix.setTranslate(mGradientX, 0);
            mGradient.setLocalMatrix(mMatrix);
            getPaint().setShader(mGradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
