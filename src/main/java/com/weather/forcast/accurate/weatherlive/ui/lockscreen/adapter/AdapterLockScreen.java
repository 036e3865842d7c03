/*
 * Supplies a two-page ViewPager for the lock screen: page 0 is the lock_screen_right layout and
 * page 1 is the weather page. Instantiating page 1 looks up its widgets, copies them into adapter
 * fields and hooks the refresh, open-app and rate-app actions to LockScreenListener.
 * setDataWeatherForPageMain then fills those fields from a Weather and the unit settings, so page
 * 1 has to be instantiated before it is called. If page 1 is instantiated again, the fields point
 * at the newest copy.
 */
package com.weather.forcast.accurate.weatherlive.ui.lockscreen.adapter;

import android.content.Context;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;
import com.weather.forcast.accurate.weatherlive.ui.customviews.shimmer.Shimmer;
import com.weather.forcast.accurate.weatherlive.ui.customviews.shimmer.ShimmerTextView;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.view.HourlyLockView;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class AdapterLockScreen extends PagerAdapter {
  private Context mContext;
  private ViewPager viewPager;

  /**
   * Replaced by a new HourlyLockView on every data update.
   */
  private HourlyLockView hourlyView;

  private TextView tvAddressName;
  private TextView tvDateLockScreen;
  private TextClock tvHourLockScreen;
  private TextView tvTemperature, tvTemperatureType, tvStatus, tvWindSpeed, tvPreciptation, tvHumidity;
  private FrameLayout frHourlyView, llAdsContainer;

  private SwipeRefreshLayout swipeRefreshLayout;
  private ShimmerTextView tvSlideToUnlock;
  private ImageView ivBackgroundWeather;
  /**
   * A new Shimmer is created for each page-1 instantiation and started on the slide-to-unlock
   * text.
   */
  private Shimmer mShimmer;
  private LockScreenListener mListener;
  private WeatherIconView ivStatusWeather;

  public AdapterLockScreen(Context context, ViewPager viewpager, LockScreenListener listener) {
    this.mContext = context;
    this.viewPager = viewpager;
    this.mListener = listener;
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key, so identity comparison matches a
    // page to its view.
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The key is the page view, so it is removed directly from the pager container.
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Placeholder returned for positions the switch does not handle.
    View view = new View(mContext);
    View view1;

    LayoutInflater mInflater =
        (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    switch (position) {
      case 0:
        // Inflated without a parent and then added at index 0 of the container.
        view = mInflater.inflate(R.layout.lock_screen_right, null);
        container.addView(view, 0);
        break;
      case 1:
        // The holder only gathers lookups; initWeatherView copies them into the adapter fields
        // that setDataWeatherForPageMain reads.
        ViewHolder holder = new ViewHolder();
        view1 = mInflater.inflate(R.layout.lock_screen, null);
        view = view1;
        container.addView(view, 0);

        initWeatherView(view, holder);

        break;
      case 2:
        view = mInflater.inflate(R.layout.lock_screen_right, null);
        container.addView(view, 0);
        break;
      default:
        break;
    }
    return view;
  }

  private void initWeatherView(View view, ViewHolder holder) {
    holder.swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_weather);
    holder.ivBackgroundWeather = view.findViewById(R.id.iv_background_weather);
    holder.tvAddressName = view.findViewById(R.id.tv_address_home);
    holder.frHourlyView = view.findViewById(R.id.fr_hourly_view);
    holder.tvSlideToUnlock = view.findViewById(R.id.tv_slide_un_lock);
    holder.llAdsContainer = view.findViewById(R.id.ll_ads_container_lock);
    holder.tvDateLockScreen = view.findViewById(R.id.tv_date_lock_screen);
    holder.tvHourLockScreen = view.findViewById(R.id.tv_hour_lock_screen);
    holder.tvTemperature = view.findViewById(R.id.tv_temperature_lock_screen);
    holder.tvTemperatureType = view.findViewById(R.id.tv_temperature_type_lock_screen);
    holder.tvStatus = view.findViewById(R.id.tv_status_lock_screen);
    holder.tvWindSpeed = view.findViewById(R.id.tv_wind_speed_lock_screen);
    holder.tvPreciptation = view.findViewById(R.id.tv_precipitation_lock_screen);
    holder.tvHumidity = view.findViewById(R.id.tv_humidity_lock_screen);
    holder.btnRateApp = view.findViewById(R.id.btn_rate_app_lock_screen);
    holder.btnOpenApp = view.findViewById(R.id.btn_open_app_lock);
    holder.ivStatusWeather = view.findViewById(R.id.iv_status_lock);

    // The page-1 views become adapter fields, so later data updates target the most recently
    // instantiated weather page.
    ivBackgroundWeather = holder.ivBackgroundWeather;
    tvAddressName  = holder.tvAddressName;
    frHourlyView  = holder.frHourlyView;
    swipeRefreshLayout  = holder.swipeRefreshLayout;
    llAdsContainer  = holder.llAdsContainer;
    tvDateLockScreen  = holder.tvDateLockScreen;
    tvHourLockScreen  = holder.tvHourLockScreen;
    tvTemperature  = holder.tvTemperature;
    tvTemperatureType  = holder.tvTemperatureType;
    tvStatus  = holder.tvStatus;
    tvWindSpeed  = holder.tvWindSpeed;
    tvPreciptation  = holder.tvPreciptation;
    tvHumidity  = holder.tvHumidity;
    tvSlideToUnlock  = holder.tvSlideToUnlock;
    ivStatusWeather  = holder.ivStatusWeather;



    swipeRefreshLayout.setOnRefreshListener(
        () -> {
          // The spinner stays on until setDataWeatherForPageMain stops it when new data arrives.
          swipeRefreshLayout.setRefreshing(true);
          mListener.onRefreshData();
        });

    mShimmer = new Shimmer();
    // findViewById gives null when the layout lacks tv_slide_un_lock; the shimmer is then not
    // started.
    if (tvSlideToUnlock != null) {
      mShimmer.start(tvSlideToUnlock);
    }

    // btnOpenApp and btnRateApp are used without a null check, so the layout needs both ids.
    holder.btnOpenApp.setOnClickListener(v -> {
          if (mListener != null){
            mListener.onOpenApp();
          }
        }
    );

    holder.btnRateApp.setOnClickListener(v -> {
          if (mListener != null){
            mListener.onRateApp();
          }
        }
    );

  }

  /**
   * Fills page 1 from one Weather; item.getCurrently() and item.getOffset() must be non-null, and
   * appUnits selects how temperature and wind speed are shown.
   */
  public void setDataWeatherForPageMain(Weather item, AppUnits appUnits) {
    // The stored wallpaper photo, with the condition's background while it loads or when none
    // is stored.
    Utils.loadWallpaperPhotoWithGlide(mContext, ivBackgroundWeather,
        WeatherUtils.getBackgroundWeather(item.getCurrently().getIcon()), null, item.getUrl_wallpaper(), null);
    // Offset in hours converted to milliseconds: "5.5" gives 5.5 × 60 × 60 × 1000 = 19,800,000.
    // Float.parseFloat throws on a non-numeric offset.
    int offsetSecond = (int) (Float.parseFloat(item.getOffset()) * 60.0F * 60.0F * 1000.0F);

    //Stop SwipeRefreshLayout
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }

    if (tvAddressName != null) {
      tvAddressName.setText(item.addressFormatted);
    }

    if (tvDateLockScreen != null) {
      tvDateLockScreen.setText(TimeUtils.getCurrentDate(mContext, offsetSecond));
    }

    if (tvHourLockScreen != null) {
      // From API 17 the TextClock keeps itself current in the location's time zone; on older
      // releases the time is set once from the offset.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        tvHourLockScreen.setTimeZone(item.getTimezone());
      } else {
        if (DateFormat.is24HourFormat(mContext)) {
          tvHourLockScreen.setText(
              TimeUtils.getHourTimeByOffset(offsetSecond, "HH:mm"));
        } else {
          // 12-hour clock: the 24-hour hour decides the suffix, so 15:05 gives "3:05 PM" and 09:05
          // gives "9:05 AM".
          int hour = Integer.parseInt(TimeUtils.getHourTimeByOffset(offsetSecond, "H"));
          if (hour >= 12) { // PM
            tvHourLockScreen.setText(
                TimeUtils.getHourTimeByOffset(offsetSecond, "h:mm ") + "PM");
          } else { // AM
            tvHourLockScreen.setText(
                TimeUtils.getHourTimeByOffset(offsetSecond, "h:mm ") + "AM");
          }
        }
      }
    }

    if (tvTemperature != null && tvTemperatureType != null) {
      // Both values are computed, and appUnits.temperature picks one, matched without regard to
      // case; if it matches neither, the previous text stays.
      long tempC = Math.round(item.getCurrently().getTemperature());
      long tempF = Math.round(Utils.convertCtoF(item.getCurrently().getTemperature()));

      if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
        // Single-digit non-negative values get a leading zero: 7 gives "07", while -3 stays "-3"
        // and 12 stays "12".
        if (tempC < 10 && tempC >= 0) {
          tvTemperature.setText("0" + tempC);
        } else {
          tvTemperature.setText("" + tempC);
        }
        tvTemperatureType.setText("\u00B0C");
      }

      if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
        if (tempF < 10 && tempF >= 0) {
          tvTemperature.setText("0" + tempF);
        } else {
          tvTemperature.setText("" + tempF);
        }
        tvTemperatureType.setText("\u00B0F");
      }
    }

    if (tvStatus != null) {
      tvStatus.setText(WeatherUtils.geTextSummaryWeather(item.currently.summary, mContext));
    }

    if (tvWindSpeed != null) {
      // The raw speed is shown unchanged for the mph setting and converted for the others; the
      // appended unit text is the setting string itself, and an unmatched setting leaves the text
      // as it was.
      double speed = item.getCurrently().getWindSpeed();
      if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(appUnits.windspeed)) {
        tvWindSpeed.setText((Math.round(Utils.convertMiToKm(speed))) + " " + appUnits.windspeed);
      }
      if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
        tvWindSpeed.setText((Math.round(speed) + " " + appUnits.windspeed));
      }
      if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
        tvWindSpeed.setText(((Math.round(Utils.convertMiToKph(speed))) + " " + appUnits.windspeed));
      }
      if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(appUnits.windspeed)) {
        tvWindSpeed.setText((Math.round(Utils.convertMihToMs(speed))) + " " + appUnits.windspeed);
      }
      if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(appUnits.windspeed)) {
        tvWindSpeed.setText((Math.round(Utils.convertMihToFts(speed))) + " " + appUnits.windspeed);
      }
    }

    if (tvPreciptation != null) {
      // Intensity is shown as stored with "in" appended, so 0.02 gives "0.02in".
      String preciptation = item.getCurrently().getPrecipIntensity() + "in";
      tvPreciptation.setText(preciptation);
    }

    if (tvHumidity != null) {
      // Humidity is a fraction: 0.63 × 100 rounds to "63 %".
      double humid = item.getCurrently().getHumidity() * 100;
      tvHumidity.setText((Math.round(humid) + " " + "%"));
    }

    //add view hourly
    if (frHourlyView != null) {
      hourlyView = new HourlyLockView(mContext, item, appUnits);
      // Clearing first keeps a single hourly view in the frame across repeated updates.
      frHourlyView.removeAllViews();
      frHourlyView.addView(hourlyView);
    }

    if(ivStatusWeather != null){
      ivStatusWeather.setWeatherIcon(WeatherUtils.getIconWeatherLargeAnimation(item.currently.icon));
    }
  }

  /**
   * Actions the lock screen reports to its host; onRefreshData, onOpenApp and onRateApp are fired
   * by page 1's controls.
   */
  public interface LockScreenListener {
    void onLock();

    void onRefreshData();

    void onOpenApp();

    void onRateApp();
  }

  public interface NativeAdListener {
    void onOpenAds();

    void onCloseAds();
  }

  /**
   * Temporary bag for page 1's lookups; btnRateApp and btnOpenApp exist only here, while the rest
   * are copied to adapter fields.
   */
  public class ViewHolder {
    ShimmerTextView tvSlideToUnlock;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView ivBackgroundWeather;
    TextView tvAddressName;
    FrameLayout frHourlyView;
    FrameLayout llAdsContainer;
    TextView tvDateLockScreen;
    TextClock tvHourLockScreen;
    TextView tvTemperature;
    TextView tvTemperatureType;
    TextView tvStatus;
    TextView tvWindSpeed;
    TextView tvPreciptation;
    TextView tvHumidity;
    FrameLayout btnRateApp;
    FrameLayout btnOpenApp;
    WeatherIconView ivStatusWeather;
  }
}
