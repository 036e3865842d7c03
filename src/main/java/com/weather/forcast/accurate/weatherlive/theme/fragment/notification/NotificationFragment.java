/*
 * Shows the ongoing-notification themes as a vertical list and lets the user pick one.
 * onCreateView builds a NotificationPresenter, attaches this fragment as its view, fills the
 * adapter from ThemeHelper and then asks the presenter for the saved choice. The presenter answers
 * through setPositionChecked, which marks that row in the adapter. A row tap goes through
 * onItemClick to the presenter, which stores the choice and calls setPositionChecked again.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.notification;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.ThemeHelper;
import com.weather.forcast.accurate.weatherlive.theme.adapter.ThemeNotificationAdapter;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;

public class NotificationFragment extends BaseFragment implements ThemeNotificationAdapter.ItemThemeNotificationListener, ThemeNotificationMvp {
    @BindView(R.id.rv_notification_theme_2)
    RecyclerView rvNotificationTheme2;

    private ThemeNotificationAdapter mAdapter;
    private NotificationPresenter mPresenter;

    private Context mContext;

    private void initRecyclerView() {
        mAdapter = new ThemeNotificationAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvNotificationTheme2.setLayoutManager(linearLayoutManager);
        rvNotificationTheme2.setItemAnimator(new DefaultItemAnimator());
        rvNotificationTheme2.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.addListThemeNotification(ThemeHelper.getListThemeNotification_2());
    }

    /**
     * Arguments are an empty bundle, and the fragment reads nothing from them.
     */
    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        mPresenter = new NotificationPresenter(mContext);
        mPresenter.attachView(this);

        // The adapter has to exist before initData runs, because the presenter's answer arrives
        // through setPositionChecked, which writes to mAdapter.
        initRecyclerView();
        mPresenter.initData();
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void onItemClick(int position) {
        // The adapter passes the tapped row index, and the presenter saves it as the notification
        // type.
        mPresenter.setPushOngoingNotification(position);
    }

    @Override
    public void setPositionChecked(int position) {
        mAdapter.checkedPosition(position);
    }
}
