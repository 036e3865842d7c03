package com.weather.forcast.accurate.weatherlive.ui.customviews.shimmer;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

/**
 * Sweeps the light band of a ShimmerTextView from left to right, once a second, without end.
 */
public class Shimmer {

    private static final long DURATION = 1000;

    /**
     * A view not laid out yet starts sweeping once it has a width.
     */
    public void start(final ShimmerTextView view) {
        if (view.getWidth() > 0) {
            animate(view);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    animate(view);
                }
            }
        });
    }

    private void animate(final ShimmerTextView view) {
        view.setShimmering(true);
        // The band is one view wide, so it needs twice the width to cross the text completely.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 2 * view.getWidth());
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> view.setGradientX((float) animation.getAnimatedValue()));
        // The sweep ends with the view, so a removed page does not keep animating.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                animator.cancel();
            }
        });
        animator.start();
    }
}
