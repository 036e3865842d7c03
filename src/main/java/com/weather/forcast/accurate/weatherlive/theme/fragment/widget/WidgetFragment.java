/*
 * Shows the widget styles in a two-column grid and, when one is tapped, helps the user place it on
 * the home screen. On API 26 and later, onItemClick calls save, which asks the launcher to pin the
 * tapped provider class. The pin preview is built from the layout that getLayoutResourceId maps to
 * that class. On older versions onItemClick instead pushes PreviewWidgetsFragment, a paged set of
 * step images and descriptions, into fr_container_widget. Each tap is logged through
 * TrackingUtils, whichever branch ran.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.ThemeHelper;
import com.weather.forcast.accurate.weatherlive.theme.adapter.ThemeWidgetsAdapter;
import com.weather.forcast.accurate.weatherlive.theme.intruction.PreviewWidgetsFragment;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetBroadcastReceiver;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDaily4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDailyK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderInfoK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3First;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Three;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Two;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent1x1;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent2x1;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent4x2;

public class WidgetFragment extends BaseFragment implements ThemeWidgetsAdapter.ItemThemeWidgetListener {
    @BindView(R.id.rv_widget_theme_2)
    RecyclerView rvWidgetTheme2;

    private ThemeWidgetsAdapter mAdapter;

    private Context mContext;

    private void initRecyclerView() {
        mAdapter = new ThemeWidgetsAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvWidgetTheme2.setLayoutManager(gridLayoutManager);
        rvWidgetTheme2.setItemAnimator(new DefaultItemAnimator());
        rvWidgetTheme2.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.addListThemeWidgets(ThemeHelper.getListThemeWidgets(mContext));
    }

    public static WidgetFragment newInstance() {
        Bundle args = new Bundle();
        WidgetFragment fragment = new WidgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_widget;
    }

    @Override
    public void onCreateView() {
        // mContext is set here, before the grid is built, because the layout manager and
        // ThemeHelper both take it.
        mContext = getContext();

        initRecyclerView();
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(Class<?> widgetClass) {

        // requestPinAppWidget only exists from API 26, which is why save carries @RequiresApi and
        // older devices get the instruction pages instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            save(widgetClass);
        } else {

            pushFragment(true, R.id.fr_container_widget, new PreviewWidgetsFragment());
        }
        // The event is sent after either branch, so taps on every API level are counted.
        TrackingUtils.subscribeEvent(mContext, "ACTION_ITEM_CLICK_WIDGET_ON_THEME");
    }

    /**
     * Maps a widget provider class to the layout used for its pin preview by comparing the class
     * object against each known provider in turn. For example, WidgetProviderTransparent2x1.class
     * gives R.layout.widget_provider_clock_2x1. Any class not in the chain leaves the result at 0.
     */
    private int getLayoutResourceId(Class<?> appWidgetProviderClass) {
        int layoutResId = 0;
        if (appWidgetProviderClass.equals(WidgetProviderInfoK3_4x4.class))
            layoutResId = R.layout.widget_provider_info_k3_4x4;
        else if (appWidgetProviderClass.equals(WidgetProviderDailyK3_4x4.class))
            layoutResId = R.layout.widget_provider_daily_k3_4x4;
        else if (appWidgetProviderClass.equals(WidgetProviderK3Info4x3First.class))
            layoutResId = R.layout.widget_provider_info_k3_4x3_first;
        else if (appWidgetProviderClass.equals(WidgetProviderK3Info4x3Two.class))
            layoutResId = R.layout.widget_provider_info_k3_4x3_two;
        else if (appWidgetProviderClass.equals(WidgetProviderK3Info4x3Three.class))
            layoutResId = R.layout.widget_provider_info_k3_4x3_three;
        else if (appWidgetProviderClass.equals(WidgetProviderDaily4x2.class))
            layoutResId = R.layout.widget_provider_daily_4x2;
        else if (appWidgetProviderClass.equals(WidgetProviderTransparent1x1.class))
            layoutResId = R.layout.widget_provider_clock_1x1;
        else if (appWidgetProviderClass.equals(WidgetProviderTransparent2x1.class))
            layoutResId = R.layout.widget_provider_clock_2x1;
        else if (appWidgetProviderClass.equals(WidgetProviderTransparent4x2.class))
            layoutResId = R.layout.widget_provider_info_transparent_4x2;

        return layoutResId;
    }

    /**
     * Asks the launcher to pin a widget of the given provider class. The extras carry a
     * RemoteViews preview under EXTRA_APPWIDGET_PREVIEW. The success callback is a broadcast to
     * WidgetBroadcastReceiver, which the system sends once the widget is pinned.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void save(Class<?> clazz) {
        Bundle extras = new Bundle();
        // The provider component and the package name come from the application context rather
        // than from the fragment's context.
        ComponentName myProvider = new ComponentName(BaseApp.getAppContext(), clazz);

        String packageName = BaseApp.getAppContext().getPackageName();
        RemoteViews widgetPreview = new RemoteViews(packageName, getLayoutResourceId(clazz));
        extras.putParcelable(AppWidgetManager.EXTRA_APPWIDGET_PREVIEW, widgetPreview);

        Intent pinnedWidgetCallbackIntent = new Intent(mContext, WidgetBroadcastReceiver.class);
        // FLAG_UPDATE_CURRENT with a fixed request code means every call reuses one PendingIntent,
        // updating its extras instead of creating another.
        PendingIntent successCallback =
                PendingIntent.getBroadcast(BaseApp.getAppContext(), 123456, pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AppWidgetManager myAppWidgetManager = AppWidgetManager.getInstance(BaseApp.getAppContext());
        // The request is asynchronous: the widget is placed only if the user confirms, and only
        // then is successCallback sent.
        myAppWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
    }
}
