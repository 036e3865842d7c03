/*
 * A ViewPager that handles touches through its superclass only while enabled is true and it has
 * pages. If it is at item 0 with no child views, it returns false.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerExpand extends ViewPager {


    private boolean enabled = true;

    public ViewPagerExpand(Context context) {
        super(context);
    }

    public ViewPagerExpand(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.enabled) {
            int currentItem = getCurrentItem();
            // An empty pager at item 0 neither intercepts the event nor consumes it, so the
            // superclass paging logic never runs with no pages.
            if (currentItem == 0 && getChildCount() == 0)
            {
                return false;
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false here lets the event go on to the child views instead of being taken
            // for paging.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.enabled) {
            int currentItem = getCurrentItem();
            if (currentItem == 0 && getChildCount() == 0)
            {
                return false;
            }
            return super.onTouchEvent(ev);
        } else {
            // When disabled, the event is not consumed, so swipes never change the page.
            return false;
        }
    }
}
