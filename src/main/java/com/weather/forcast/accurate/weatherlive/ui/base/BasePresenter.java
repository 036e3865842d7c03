package com.weather.forcast.accurate.weatherlive.ui.base;

import com.weather.forcast.accurate.weatherlive.observer.icon.UpdateIcon;
import com.weather.forcast.accurate.weatherlive.observer.units.UpdateUnits;
import com.weather.forcast.accurate.weatherlive.utils.ConstantObserver;

/**
 * Holds the attached view. While a view is attached the presenter listens to the shared unit and
 * icon publishers, so a changed unit or icon set reaches updateUnit and updateIcon.
 */
public class BasePresenter<V extends MvpView> implements UpdateUnits, UpdateIcon {

    private V mMvpView;

    /**
     * Attaching again replaces the view and keeps a single registration with each publisher.
     */
    public void attachView(V mvpView) {
        mMvpView = mvpView;
        ConstantObserver.publisherUnit.removeObserver(this);
        ConstantObserver.publisherIcon.removeObserver(this);
        ConstantObserver.publisherUnit.registerObserver(this);
        ConstantObserver.publisherIcon.registerObserver(this);
    }

    public void detachView() {
        mMvpView = null;
        ConstantObserver.publisherUnit.removeObserver(this);
        ConstantObserver.publisherIcon.removeObserver(this);
    }

    /**
     * Null when no view is attached.
     */
    public V getMvpView() {
        return mMvpView;
    }

    @Override
    public void updateUnit() {
    }

    @Override
    public void updateIcon() {
    }
}
