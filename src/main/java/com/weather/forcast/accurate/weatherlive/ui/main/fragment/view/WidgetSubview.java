/*
 * Shows a horizontal carousel of widget, notification or icon-set theme thumbnails, switched by
 * three tab labels. Each tab handler colours its own label orange and the other two white. It then
 * builds a fresh adapter over the list ThemeHelper returns for that tab and attaches it to the
 * RecyclerView. Tapping any carousel item, or the expand button, shows an in-app ad popup and
 * opens ThemeWidgetsActivity once the popup reports it closed. The widget list is loaded while the
 * view is being constructed.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.adslib.sdk.OnAdsPopupListenner;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.ThemeHelper;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgets;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgetsActivity;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.adapter.WidgetAndNotificationAdapter;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetSubview extends BaseSubView
        implements WidgetAndNotificationAdapter.ItemSubViewWidgetNotificationClickListener {
    @BindView(R.id.tv_widget_home)
    TextView tvWidgetHome;
    @BindView(R.id.tv_notification_home)
    TextView tvNotificationHome;
    @BindView(R.id.tv_iconset_home)
    TextView tvIconsetHome;
    @BindView(R.id.rv_widget_notification)
    RecyclerView rvWidgetNotification;
    @BindView(R.id.view_widget_notifocation_home)
    LinearLayout viewWidgetNotifocationHome;


    private Context mContext;

    private List<ThemeWidgets> listThemeWidget = new ArrayList<>();
    /**
     * Replaced on every tab switch; its listener is this view, so item taps arrive in onItemClick.
     */
    private WidgetAndNotificationAdapter mAdapter;

    public WidgetSubview(Context context) {
        super(context);
        mContext = context;
        onCreate();
        // defaultLoad writes to the bound labels and RecyclerView, so it must run after they are
        // bound; the widget tab starts out selected.
        defaultLoad();
    }

    private void chooseIconSet() {
        tvWidgetHome.setTextColor(getResources().getColor(R.color.white));
        tvNotificationHome.setTextColor(getResources().getColor(R.color.white));
        tvIconsetHome.setTextColor(getResources().getColor(R.color.orange));
        initRecyclerViews(ThemeHelper.getListIconSetThumbnail());
        mAdapter.notifyDataSetChanged();
    }

    private void chooseNotification() {
        tvWidgetHome.setTextColor(getResources().getColor(R.color.white));
        tvNotificationHome.setTextColor(getResources().getColor(R.color.orange));
        tvIconsetHome.setTextColor(getResources().getColor(R.color.white));
        initRecyclerViews(ThemeHelper.getListThemeNotification());
        mAdapter.notifyDataSetChanged();
    }

    private void defaultLoad() {
        tvWidgetHome.setTextColor(getResources().getColor(R.color.orange));
        tvNotificationHome.setTextColor(getResources().getColor(R.color.white));
        tvIconsetHome.setTextColor(getResources().getColor(R.color.white));
        initRecyclerViews(ThemeHelper.getListThemeWidgets2());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A new adapter and a new layout manager replace the previous ones on every tab switch instead
     * of swapping data inside one adapter, so the scroll position is not carried over between
     * tabs.
     */
    private void initRecyclerViews(List<ThemeWidgets> listThemeWidget) {
        mAdapter = new WidgetAndNotificationAdapter(listThemeWidget);
        mAdapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvWidgetNotification.setLayoutManager(layoutManager);
        rvWidgetNotification.setItemAnimator(new DefaultItemAnimator());
        rvWidgetNotification.setAdapter(mAdapter);
    }

    private void startWidgetNotificationDetails() {
        ((MainActivity) mContext).getAdManager().showPopInAppDiscard(new OnAdsPopupListenner() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdsClose() {
                mContext.startActivity(ThemeWidgetsActivity.getStartIntent(mContext));

            }

            @Override
            public void onPreloadIfNeed() {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @OnClick({R.id.tv_widget_home, R.id.tv_notification_home, R.id.btn_expand_widget_subview, R.id.tv_iconset_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_widget_home:
                defaultLoad();
                break;
            case R.id.tv_notification_home:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_NOTIFICATION_ON_MAIN");
                chooseNotification();
                break;
            case R.id.btn_expand_widget_subview:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_EXPAND_ON_MAIN");
                startWidgetNotificationDetails();
                break;
            case R.id.tv_iconset_home:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_ICON_SET_ON_MAIN");
                chooseIconSet();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_widget_notification;
    }

    @Override
    public void onItemClick(int pos) {
        startWidgetNotificationDetails();
    }
}
