package com.weather.forcast.accurate.weatherlive.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A section of a screen built in code. A subclass sets its fields in its constructor and then
 * calls onCreate, which inflates getLayoutId() into this view, binds its views and calls init.
 */
public abstract class BaseSubView extends FrameLayout {

    private Unbinder mUnbinder;

    public BaseSubView(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public void onCreate() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mUnbinder = ButterKnife.bind(this);
        init(getContext());
    }

    /**
     * Called once the views are bound; subclasses fill them here.
     */
    public void init(Context context) {
    }

    /**
     * Clears the bindings; bound fields are null afterwards.
     */
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
