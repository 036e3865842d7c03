/*
 * Moves one child view, found by id, of each page sideways at a fraction of the scroll speed, and
 * shrinks every page that is not exactly centred. Only pages with position strictly between -1 and
 * 1 are changed, and pages further out keep whatever transform they last had.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

    /**
     * Id of the child view looked up inside each page on every transform call.
     */
    private int id;

    /**
     * Pixels removed from the page width to get the off-centre scale.
     */
    private int border = 0;
    private float speed = 0.2f;

    public ParallaxPagerTransformer(int id) {
        this.id = id;
    }

    public void setBorder(int border) {
        this.border = border;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        View myView = view.findViewById(id);

        if (myView == null) {
            // A missing child only logs a warning, and the page is then left unchanged.
            Log.w("ParallaxPager", "There is no view");
        }
        if (myView != null && Build.VERSION.SDK_INT > 11) {
            if (position > -1 && position < 1) {
                // With speed 0.2, a 1000 px wide child at position 0.5 moves by -100 px.
                myView.setTranslationX(-(myView.getWidth() * position * speed));
                // For a page width of 1000 and border 100, the scale is 900/1000 = 0.9. A border
                // of 0 gives 1.0, meaning no shrink.
                float scale = ((float) view.getWidth() - border) / view.getWidth();
                if (position == 0)
                {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                }
                else
                {
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            }
        }
    }
}
