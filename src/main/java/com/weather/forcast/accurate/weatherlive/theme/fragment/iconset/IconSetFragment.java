/*
 * Lets the user pick one of three icon sets. Each set's icons are shown in its own frame, built
 * from ThemeHelper's map, and each set has a radio button that marks the choice. The saved choice
 * is read from the application data helper to check the matching button. Checking a button stores
 * the new index, notifies icon observers and shows a confirmation toast. Tapping either a button
 * or its row checks that button and unchecks the other two, and the change listeners do the rest.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.theme.ThemeHelper;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;
import com.weather.forcast.accurate.weatherlive.utils.ConstantObserver;

import java.util.List;
import java.util.Map;

public class IconSetFragment extends BaseFragment implements IconSetMvp {

    @BindView(R.id.fr_icon_set_default)
    FrameLayout frIconSetDefault;
    @BindView(R.id.fr_icon_set_two)
    FrameLayout frIconSetTwo;
    @BindView(R.id.fr_icon_set_third)
    FrameLayout frIconSetThird;

    private Context mContext;
    private IconSetPresenter mPresenter;

    private IconSetView mIconViewFirst;
    private IconSetView mIconViewSecond;
    private IconSetView mIconViewThird;

    /**
     * Builds one IconSetView per set, using map keys 0, 1 and 2 in order. Each frame is emptied
     * first, so a repeated call leaves one view in it instead of stacking another.
     */
    private void initViews() {
        Map<Integer, List<Integer>> map = ThemeHelper.mapIconSet();
        List<Integer> list1 = map.get(0);
        mIconViewFirst = new IconSetView(mContext, list1, 0);
        frIconSetDefault.removeAllViews();
        frIconSetDefault.addView(mIconViewFirst);

        List<Integer> list2 = map.get(1);
        mIconViewSecond = new IconSetView(mContext, list2, 1);
        frIconSetTwo.removeAllViews();
        frIconSetTwo.addView(mIconViewSecond);

        List<Integer> list3 = map.get(2);
        mIconViewThird = new IconSetView(mContext, list3, 2);
        frIconSetThird.removeAllViews();
        frIconSetThird.addView(mIconViewThird);
    }

    @BindView(R.id.view_container_icon_set)
    LinearLayout viewContainerIconSet;
    @BindView(R.id.rd_select_first)
    RadioButton rdSelectFirst;
    @BindView(R.id.rd_select_second)
    RadioButton rdSelectSecond;
    @BindView(R.id.rd_select_third)
    RadioButton rdSelectThird;

    public static IconSetFragment newInstance() {
        Bundle args = new Bundle();
        IconSetFragment fragment = new IconSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_icon_set;
    }

    @Override
    public void onCreateView() {
        // The context captured here is reused by the icon views and by the toast in
        // notifyChangedIcon.
        mContext = getContext();
        mPresenter = new IconSetPresenter(mContext);
        mPresenter.attachView(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void setActionForViews() {
        // The stored index is 0, 1 or 2; any other value leaves every button unchecked. The
        // buttons are checked before the listeners below are attached, so restoring the saved
        // choice does not store it again, notify observers or show the toast.
        int id = ApplicationModules.getInstances().getDataHelper().getTypeIconSet();
        switch (id) {
            case 2: {
                rdSelectThird.setChecked(true);
                break;
            }
            case 1: {
                rdSelectSecond.setChecked(true);
                break;
            }
            case 0: {
                rdSelectFirst.setChecked(true);
                break;
            }
        }

        // Only a change to checked acts. The unchecked callbacks fired when another button takes
        // over are ignored, so one selection gives one save and one toast.
        rdSelectFirst.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notifyChangedIcon(0);
            }
        });
        rdSelectSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notifyChangedIcon(1);
            }
        });
        rdSelectThird.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                notifyChangedIcon(2);
            }
        });
    }

    @Override
    public void setPositionChecked(int position) {

    }

    @Override
    public void updateIconSet() {

    }

    /**
     * The index is saved before observers are notified, so an observer that reads the setting sees
     * the new value.
     */
    private void notifyChangedIcon(int id) {
        ApplicationModules.getInstances().getDataHelper().setTypeIconSet(id);
        ConstantObserver.publisherIcon.notifyObservers();
        UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_apply_successfully));
    }

    /**
     * Each state method checks one button and unchecks the other two by hand, keeping exactly one
     * selected. setChecked fires a listener only when the state changes, so tapping the set that
     * is already selected does nothing more.
     */
    private void stateSelectIconSetFirst() {
        rdSelectFirst.setChecked(true);
        rdSelectSecond.setChecked(false);
        rdSelectThird.setChecked(false);
    }

    private void stateSelectIconSetSecond() {
        rdSelectFirst.setChecked(false);
        rdSelectSecond.setChecked(true);
        rdSelectThird.setChecked(false);
    }

    private void stateSelectIconSetThird() {
        rdSelectFirst.setChecked(false);
        rdSelectSecond.setChecked(false);
        rdSelectThird.setChecked(true);
    }

    /**
     * Rows and buttons share one handler. Example: with the first set active, tapping
     * view_select_third unchecks the first button and checks the third, whose listener then saves
     * index 2.
     */
    @OnClick({R.id.rd_select_first, R.id.view_select_first, R.id.rd_select_second, R.id.view_select_second, R.id.rd_select_third, R.id.view_select_third})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_select_first:
            case R.id.rd_select_first:
                stateSelectIconSetFirst();
                break;
            case R.id.view_select_second:
            case R.id.rd_select_second:
                stateSelectIconSetSecond();
                break;
            case R.id.view_select_third:
            case R.id.rd_select_third:
                stateSelectIconSetThird();
                break;
        }
    }
}
