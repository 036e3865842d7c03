package com.weather.forcast.accurate.weatherlive.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments: inflates getLayoutId(), binds its views, then calls the no-argument
 * onCreateView and setActionForViews. The bindings are cleared in onDestroyView, so bound fields
 * are null once the view is gone.
 */
public abstract class BaseFragment extends Fragment implements BaseMvpView {

    /**
     * The hosting activity, set while the fragment is attached.
     */
    protected AppCompatActivity mActivity;

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void onCreateView();

    public abstract void setActionForViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        onCreateView();
        setActionForViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Replaces what containerId, a view of this fragment's layout, shows with fragment; with
     * addToBackStack, back returns to it.
     */
    public void pushFragment(boolean addToBackStack, int containerId, Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
