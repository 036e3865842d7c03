/*
 * Gives the app's dialogs one view setup path: a subclass supplies only a layout and two hooks,
 * and the unbinder held from onCreateView to onDestroyView ties bound fields to the dialog's
 * current view.
 */
package com.weather.forcast.accurate.weatherlive.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's dialogs: inflates getLayoutId(), binds its views, then calls onViewCreated
 * and setActionForViews. The bindings are cleared in onDestroyView.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    public abstract void setActionForViews();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        onViewCreated();
        setActionForViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Resetting to null keeps a repeated onDestroyView from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
