/*
 * Builds the home weather screen as a stack of FrameLayout containers, each filled lazily with one
 * forecast section view. The containers are bound by WeatherView_ViewBinding. On its first call,
 * setDataWeather creates each section and attaches it; on later calls it passes the new Weather
 * and AppUnits to the existing section, then shows the top native ad once. Unit changes, icon set
 * changes and the bottom padding sum are handled by separate methods that only touch sections
 * already created, so setDataWeather must run before they have any effect.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.core.adslib.sdk.AdManager;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherScrollView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.AirQualityView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.DailyView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.DetailsView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.HourlyView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.PrecipitationView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.RadarView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.ShareSubView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.SunView;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.WidgetSubview;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.WindView;
import com.weather.forcast.accurate.weatherlive.utils.ads.Advertisement;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;

public class WeatherView extends BaseSubView {
    @BindView(R.id.fr_details_view_main)
    FrameLayout frDetailsViewMain;
    @BindView(R.id.fr_hourly_view_main)
    FrameLayout frHourlyViewMain;
    @BindView(R.id.fr_daily_forecast_view_main)
    FrameLayout frDailyForecastViewMain;
    @BindView(R.id.fr_air_quality_view_main)
    FrameLayout frAirQualityViewMain;
    @BindView(R.id.fr_wind_view_main)
    FrameLayout frWindViewMain;
    @BindView(R.id.fr_preciptation_view_main)
    FrameLayout frPreciptationViewMain;
    /**
     * Top ad slot, filled once by initAds.
     */
    @BindView(R.id.fr_native_top_main)
    FrameLayout frNativeTopMain;
    @BindView(R.id.fr_sun_view_main)
    FrameLayout frSunViewMain;
    @BindView(R.id.fr_radar_view_main)
    FrameLayout frRadarViewMain;
    @BindView(R.id.fr_widget_view_main)
    FrameLayout frWidgetViewMain;
    @BindView(R.id.fr_share_view_main)
    FrameLayout frShareViewMain;
    @BindView(R.id.fr_native_bottom_main)
    FrameLayout frNativeBottomMain;
    @BindView(R.id.fr_native_center_main)
    FrameLayout frNativeCenterMain;
    @BindView(R.id.scroll_view_main)
    WeatherScrollView scrollViewMain;
    @BindView(R.id.swipe_refresh_weather)
    SwipeRefreshLayout swipeRefreshWeather;
    /**
     * Guard for initAds: false until the top ad has been requested, then true; it is public, so
     * other code can read or reset it.
     */
    public boolean onCreated;
    /**
     * The section views below stay null until the first setDataWeather call, which is why every
     * other method checks them for null.
     */
    private DetailsView detailsView;
    private HourlyView hourlyView;
    private DailyView dailyView;
    private PrecipitationView precipitationView;
    private WindView windView;
    private SunView sunView;
    private RadarView radarView;
    private AirQualityView qualityView;
    private Context mContext;
    private WidgetSubview widgetSubview;
    private ShareSubView shareSubView;

    /**
     * mContext is set before onCreate() is called, and onCreated starts false so the first
     * setDataWeather call shows the top ad.
     */
    public WeatherView(Context context) {
        super(context);
        mContext = context;
        onCreated = false;
        onCreate();
    }

    // Shows the top native ad only once per view instance
    private void initAds() {
        if (onCreated) return;
        // The remotely configured layout type is mapped by Advertisement to a layout resource id,
        // which is passed together with the home ad layout.
        int typeLayoutNativeAdHome = MyRemoteServer.getTypeLayoutNativeAdHome();
        AdManager.showNativeAdCache1(
                mContext, frNativeTopMain,
                R.layout.ad_native_home,Advertisement.getFacebookLayoutResourceId(typeLayoutNativeAdHome));
        // The guard returns whenever the flag is true, so this line only runs with onCreated false
        // and always sets it to true.
        onCreated = !onCreated;

    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in WeatherView_ViewBinding, since each binding
        // is required.
        return R.layout.subview_home_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    /**
     * Delegates to setDataWeather, so it also creates any section that does not exist yet.
     */
    public void refreshSubView(Weather weather, AppUnits appUnits) {
        setDataWeather(weather, appUnits);
    }

    /**
     * Only these five sections get the new units here; the sun, radar and air quality views
     * receive units only through setDataWeather.
     */
    public void setAppUnitForView(AppUnits appUnits) {
        if (hourlyView != null) hourlyView.setAppUnits(appUnits);
        if (dailyView != null) dailyView.setAppUnits(appUnits);
        if (precipitationView != null) precipitationView.setAppUnits(appUnits);
        if (windView != null) windView.setAppUnits(appUnits);
        if (detailsView != null) detailsView.setAppUnits(appUnits);
    }

    //  setData For Weather
    public void setDataWeather(Weather weather, AppUnits appUnits) {
        /***** detailsView  *****/
        if (detailsView == null) {
            // On the first call the section is built with the data and attached; later calls take
            // the else branch and refresh it in place, so each container holds one child.
            detailsView = new DetailsView(mContext, weather, appUnits);
            frDetailsViewMain.addView(detailsView);
        } else {
            detailsView.refreshSubView(weather, appUnits);
        }
        /***** hourlyView -->(hourlyForecast)  *****/
        if (hourlyView == null) {
            hourlyView = new HourlyView(mContext, weather, appUnits, false);
            frHourlyViewMain.addView(hourlyView);
        } else {
            hourlyView.refreshSubView(weather, appUnits);
        }
        /***** dailyView -->(dailyForecast)  *****/
        if (dailyView == null) {
            dailyView = new DailyView(mContext, weather, appUnits);
            frDailyForecastViewMain.addView(dailyView);
        } else {
            dailyView.refreshSubView(weather, appUnits);
        }
        /***** preciptationView --> precipitation  *****/
        if (precipitationView == null) {
            precipitationView = new PrecipitationView(mContext, weather, appUnits);
            frPreciptationViewMain.addView(precipitationView);
        } else {
            precipitationView.refreshSubView(weather, appUnits);
        }
        /***** sunView  *****/
        if (sunView == null) {
            sunView = new SunView(mContext, weather, appUnits);
            frSunViewMain.addView(sunView);
        } else {
            sunView.refreshSubView(weather, appUnits);
        }
        /***** windView  *****/
        if (windView == null) {
            windView = new WindView(mContext, weather, appUnits);
            frWindViewMain.addView(windView);
        } else {
            windView.refreshSubView(weather, appUnits);
        }
        /***** radarView  *****/
        if (radarView == null) {
            // RadarView receives only the Weather, with no AppUnits, both when it is created and
            // when it is refreshed.
            radarView = new RadarView(mContext, weather);
            frRadarViewMain.addView(radarView);
        } else {
            // setData for radar view view
            radarView.refreshSubView(weather);
        }

        /***** qualityView  *****/
        if (qualityView == null) {
            qualityView = new AirQualityView(mContext, weather, appUnits);
            frAirQualityViewMain.addView(qualityView);
        } else {
            qualityView.refreshSubView(weather, appUnits);
        }

        // The widget and share sections take no weather data, so they are created once and never
        // refreshed by later calls.
        if (widgetSubview == null) {
            widgetSubview = new WidgetSubview(mContext);
            frWidgetViewMain.addView(widgetSubview);
        }

        if (shareSubView == null) {
            shareSubView = new ShareSubView(mContext);
            frShareViewMain.addView(shareSubView);
        }

        // Runs after all sections are attached; only the first call actually shows the ad.
        initAds();

    }

    /*********************
     * Change IconSet
     */
    public void changeIconSet() {
        // Only the hourly and daily sections are notified of an icon set change; no other section
        // is touched here.
        if (hourlyView != null)
            hourlyView.notifyDataSetChanged();

        if (dailyView != null)
            dailyView.notifyDataSetChanged();

    }


    /**
     * Hands out the refresh layout; this class sets no listener on it.
     */
    public SwipeRefreshLayout getSwipeRefreshWeather() {
        return swipeRefreshWeather;
    }

    /**
     * Changes units only: no data is reloaded, and sections not yet created are skipped.
     */
    public void refreshSubView(AppUnits appUnits) {
        setAppUnitForView(appUnits);
    }

    public int calculatorPaddingBottom() {
        // Sums the measured pixel heights of four lower containers. For example, share 120 +
        // bottom ad 250 + widget 200 + radar 400 gives 970. Before any measure pass each measured
        // height is 0, so the sum is 0.
        return frShareViewMain.getMeasuredHeight()
                + frNativeBottomMain.getMeasuredHeight()
                + frWidgetViewMain.getMeasuredHeight()
                + frRadarViewMain.getMeasuredHeight();
    }
}
