/*
 * Shows the app's settings screen and routes each user change to a SettingPresenter, which owns
 * the stored values. onViewCreated builds the ad manager and presenter, styles the unit toggles,
 * starts billing and then asks the presenter to load data. The presenter calls back into
 * setActionForViews, setUpViews and setUnitForViews to fill the widgets and attach listeners.
 * Clicks on whole rows flip the matching switch, and that switch's listener then reports the new
 * state to the presenter. Choosing a different weather data source saves it, shows a progress
 * overlay and restarts the app from StartActivity three seconds later.
 */
package com.weather.forcast.accurate.weatherlive.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.core.adslib.sdk.AdManager;
import com.utility.UtilsLib;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.notification.helper.TimeSettings;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgetsActivity;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.lan.ChangeLanguageDialogFragment;
import com.weather.forcast.accurate.weatherlive.ui.mylocation.MyLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.OtherSettingUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingManager;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingUtils;

import java.util.List;

/**
 * Acts as the presenter's view (SettingMvp) and as the listener for billing and purchase
 * callbacks, so the presenter and BillingManager both hold references back to this activity.
 */
public class SettingsActivity extends BaseActivity implements SettingMvp, BillingManager.BillingUpdatesListener, PurchasesUpdatedListener {

  @BindView(R.id.view_get_pro) CardView viewGetPro;
  @BindView(R.id.rb_accurate_weather) RadioButton rbAccurateWeather;
  @BindView(R.id.rb_dark_sky) RadioButton rbDarkSky;
  @BindView(R.id.rb_weather_bit) RadioButton rbWeatherBit;
  @BindView(R.id.sw_lock_screen_setting) Switch swLockScreenSetting;
  @BindView(R.id.sw_live_wallpaper_setting) Switch swLiveWallpaperSetting;
  @BindView(R.id.sw_news_screen_setting) Switch swNewsScreenSetting;
  @BindView(R.id.sw_ongoing_notification_setting) Switch swOngoingNotificationSetting;
  @BindView(R.id.sw_daily_screen_setting) Switch swDailyScreenSetting;
  @BindView(R.id.tv_try_now_pro_version) TextView tvTryNowProVersion;
  @BindView(R.id.tv_time_morning) TextView tvTimeMorning;
  @BindView(R.id.tv_time_afternoon) TextView tvTimeAfternoon;
  @BindView(R.id.tv_version_app_settings) TextView tvVersionAppSettings;
  @BindView(R.id.tv_daily_setting_morning) TextView tvDailySettingMorning;
  @BindView(R.id.tv_daily_setting_afternoon) TextView tvDailySettingAfternoon;
  @BindView(R.id.tg_pressure_unit_settings) ToggleSwitch tgPressureUnitSettings;
  @BindView(R.id.tg_speed_unit_settings) ToggleSwitch tgSpeedUnitSettings;
  @BindView(R.id.tg_distance_unit_settings) ToggleSwitch tgDistanceUnitSettings;
  @BindView(R.id.tg_temperature_setting) ToggleSwitch tgTemperatureSettings;
  @BindView(R.id.toolbar_settings) Toolbar toolbarSettings;
  @BindView(R.id.ll_morning) LinearLayout llMorning;
  @BindView(R.id.ll_afternoon) LinearLayout llAfternoon;
  @BindView(R.id.fr_progress_restart_app) FrameLayout frProgressRestartApp;
  @BindView(R.id.ll_banner_settings_2) LinearLayout llBannerSettings2;
  @BindView(R.id.ll_banner_bottom_settings) LinearLayout llBannerBottomSettings;
  @BindView(R.id.ll_view_rain_snow_setting) LinearLayout llViewRainSnowSetting; @BindView(R.id.sw_rain_and_snow_setting) Switch swRainAndSnow;
  @BindView(R.id.ll_view_temperature_change_setting) LinearLayout llViewTemperatureChangeSetting; @BindView(R.id.sw_temperature_change_setting) Switch swTemperatureChangeSetting; @BindView(R.id.ll_view_lock_screen_setting) LinearLayout llViewLockScreenSetting; @BindView(R.id.ll_view_live_wallpaper_setting) LinearLayout llViewLiveWallpaperSetting; @BindView(R.id.ll_view_weather_new_setting) LinearLayout llViewWeatherNewSetting; @BindView(R.id.ll_view_on_going_setting) LinearLayout llViewOnGoingSetting; @BindView(R.id.ll_view_daily_setting) LinearLayout llViewDailySetting;


  /**
   * Fragment tag used when showing the morning time picker; the afternoon picker uses the literal
   * "TAG" instead.
   */
  private static String TAG_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";
  /**
   * Set to this activity in onViewCreated and used wherever a Context is needed, including the
   * delayed restart.
   */
  private Context mContext;
  private AdManager mAdManager;
  private SettingPresenter mPresenter;
  /**
   * Created in initBillingV3 and released in onDestroy; purchase calls return early while it is
   * null.
   */
  private BillingManager mBillingManager;

  /**
   * Builds an explicit intent for this activity with no extras, so callers only need a Context.
   */
  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, SettingsActivity.class);
    return intent;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_settings;
  }

  /**
   * The order matters: widgets are styled and labelled before the presenter pushes data into them,
   * and billing exists before any purchase can be started from the screen.
   */
  @Override public void onViewCreated() {
    mContext = this;
    mAdManager = new AdManager(this, getLifecycle());
    mPresenter = new SettingPresenter(mContext);
    mPresenter.attachView(this);

    initViews();
    initBillingV3();
    mPresenter.initData();

    // Banner
    mAdManager.initBannerOther(llBannerBottomSettings);
  }

  /**
   * Set just before a purchase flow is launched, so onPurchasesUpdated can tell a purchase made
   * from this screen apart from other purchase updates.
   */
  private boolean isPurchase = false;

  private void initBillingV3() {
    mBillingManager = new BillingManager(this, this);
  }

  /**
   * Gives the "buy now" label an underline through an HTML <u> span and sets up the four unit
   * toggles. Their labels come from the same UnitModel lists that the toggle listeners and
   * setUnitForViews index into, so positions and units stay in step.
   */
  private void initViews() {
    tvTryNowProVersion.setText(Html.fromHtml("<u>" + mContext.getString(R.string.lbl_buy_now) + "</u>"),
                               TextView.BufferType.SPANNABLE);
    int colorToggleSetting;
    int colorTransparent;
    int colorWhite;
    // Context.getColor exists from API 23 (M), so older devices read the same three colours
    // through Resources.getColor instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      colorToggleSetting = mContext.getColor(R.color.toggle_setting_unit);
      colorTransparent = mContext.getColor(R.color.black_transparent);
      colorWhite = mContext.getColor(R.color.white);
      tgSpeedUnitSettings.setActiveBgColor(colorToggleSetting);
      tgPressureUnitSettings.setActiveBgColor(colorToggleSetting);
      tgDistanceUnitSettings.setActiveBgColor(colorToggleSetting);
      tgTemperatureSettings.setActiveBgColor(colorToggleSetting);
      tgSpeedUnitSettings.setInactiveBgColor(colorTransparent);
      tgPressureUnitSettings.setInactiveBgColor(colorTransparent);
      tgDistanceUnitSettings.setInactiveBgColor(colorTransparent);
      tgTemperatureSettings.setInactiveBgColor(colorTransparent);
      tgSpeedUnitSettings.setSeparatorColor(colorWhite);
      tgPressureUnitSettings.setSeparatorColor(colorWhite);
      tgDistanceUnitSettings.setSeparatorColor(colorWhite);
      tgTemperatureSettings.setSeparatorColor(colorWhite);
    } else {
      tgSpeedUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
      tgPressureUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
      tgDistanceUnitSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
      tgTemperatureSettings.setActiveBgColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
      tgSpeedUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_transparent));
      tgPressureUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_transparent));
      tgDistanceUnitSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_transparent));
      tgTemperatureSettings.setInactiveBgColor(mContext.getResources().getColor(R.color.black_transparent));
      tgSpeedUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
      tgPressureUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
      tgDistanceUnitSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
      tgTemperatureSettings.setSeparatorColor(mContext.getResources().getColor(R.color.white));
    }
    tgDistanceUnitSettings.setLabels(UnitModel.Distance.getList());
    tgTemperatureSettings.setLabels(UnitModel.Temperature.getList());
    tgSpeedUnitSettings.setLabels(UnitModel.WindSpeed.getList());
    tgPressureUnitSettings.setLabels(UnitModel.Pressure.getList());
  }

  /**
   * Reflects the saved data source in the radio buttons and attaches all listeners. The saved
   * source falls back to the remote default when none is stored.
   */
  @Override public void setActionForViews() {
    int source = PreferencesHelper.getInstances()
                                  .getInt("KEY_DATA_SOURCE_WEATHER", mContext,
                                          MyRemoteServer.getDefaultTypeDataSource());
    // The radio buttons are checked here before their listeners are attached further down, so
    // showing the saved source does not call notifyChangedIcon or restart the app.
    rbAccurateWeather.setChecked(false);
    rbDarkSky.setChecked(false);
    // Source codes 0, 1 and 2 map to DarkSky, AccurateWeather and WeatherBit. They are the same
    // values that notifyChangedIcon writes back, and any other value leaves every button
    // unchecked.
    switch (source) {

      case 0:

        rbDarkSky.setChecked(true);

        break;
      case 1:
        rbAccurateWeather.setChecked(true);

        break;
    case 2:
      rbWeatherBit.setChecked(true);

        break;
      default:
        break;
    }
    String version = Utils.getVersionCode(mContext);
    tvVersionAppSettings.setText(version);
    // The toolbar arrow closes the activity only when no fragment transaction is on the back
    // stack. Otherwise it pops one entry, so a fragment stacked on this screen is dismissed first.
    toolbarSettings.setNavigationOnClickListener(v -> {
      if (SettingsActivity.this.getSupportFragmentManager()
                                .getBackStackEntryCount() < 1) {
        finish();
      } else {
        getSupportFragmentManager().popBackStack();
      }
    });

    // position indexes the same list passed to setLabels in initViews. For example, position 1
    // sends the second Temperature unit string to the presenter.
    tgTemperatureSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
      String unit = UnitModel.Temperature.getList().get(position);
      mPresenter.setTemperatureUnit(unit);
    });
    tgDistanceUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
      String unit = UnitModel.Distance.getList().get(position);
      mPresenter.setDistanceUnit(unit);
    });
    tgSpeedUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
      String unit = UnitModel.WindSpeed.getList().get(position);
      mPresenter.setWindSpeedUnit(unit);
    });
    tgPressureUnitSettings.setOnToggleSwitchChangeListener((position, isChecked) -> {
      String unit = UnitModel.Pressure.getList().get(position);
      mPresenter.setPressureUnit(unit);
    });

    // Each switch forwards its new state straight to the presenter. Row clicks in onViewClicked
    // and setUpViews both change these switches, so they end up here as well.
    swRainAndSnow.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setOnOffPrecipitationNotification(isChecked));
    swTemperatureChangeSetting.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setOnOffTemperatureNotification(isChecked));

    swLiveWallpaperSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPresenter.setOnOffLiveWallpaper(isChecked);
      }
    });

    swLockScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.onOffLockScreen(isChecked));
    swNewsScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.onOffWeatherNews(isChecked));
    swOngoingNotificationSetting.setOnCheckedChangeListener(
        (buttonView, isChecked) -> mPresenter.setOnOffOngoingNotification(isChecked));
    // Besides saving the choice, enabling or disabling the daily notification also turns the
    // morning and afternoon time rows on or off.
    swDailyScreenSetting.setOnCheckedChangeListener((buttonView, isChecked) -> {
      mPresenter.setOnOffDailyNotification(isChecked);
      setDailyNotificationViews(isChecked);
    });
    // Only the button that becomes checked acts. The ones being unchecked by stateSelect* receive
    // isChecked false and do nothing, so one selection triggers a single save and restart.
    rbDarkSky.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
          notifyChangedIcon(0);
        }
      }
    });
    rbAccurateWeather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
          // Choosing this source also stores KEY_LIVE_WALLPAPER as true before the source is saved
          // and the app restarts.
          PreferencesHelper.getInstances().setBooleanSPR("KEY_LIVE_WALLPAPER",true,mContext);
          notifyChangedIcon(1);
        }
      }
    });

    rbWeatherBit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
          notifyChangedIcon(2);
        }
      }
    });
    viewGetPro.setVisibility(View.GONE);
  }

  /**
   * Detaches the presenter and destroys the billing manager before the base teardown, so later
   * callbacks do not reach a destroyed view.
   */
  @Override protected void onDestroy() {
    mPresenter.detachView();
    if (mBillingManager != null) {
      mBillingManager.destroy();
    }
    super.onDestroy();
  }

  /**
   * Fills every switch and the two time labels from the presenter's saved state. Calling
   * setChecked here also fires the switch listeners once they are attached. The news state is also
   * sent to the presenter explicitly, and the time rows are enabled or disabled to match the daily
   * setting.
   */
  @Override public void setUpViews(boolean isVisibleLock, boolean isVisibleNews, boolean isVisibleOngoingNoti, boolean isDailyNoti,boolean isTemperatureChange,boolean isRainAndSnow,TimeSettings timeSettings,boolean isLiveWallpaper) {
    swLockScreenSetting.setChecked(isVisibleLock);
    swNewsScreenSetting.setChecked(isVisibleNews);
    swOngoingNotificationSetting.setChecked(isVisibleOngoingNoti);
    swDailyScreenSetting.setChecked(isDailyNoti);
    swTemperatureChangeSetting.setChecked(isTemperatureChange);
    swRainAndSnow.setChecked(isRainAndSnow);
    swLiveWallpaperSetting.setChecked(isLiveWallpaper);
    mPresenter.onOffWeatherNews(isVisibleNews);
    setDailyNotificationViews(isDailyNoti);
    // Each value under 10 gets a leading zero. For example, hourMorning 7 and minuteMorning 5 give
    // "07:05", and 18 and 30 give "18:30".
    String hourMorning = timeSettings.hourMorning < 10 ? "0" + timeSettings.hourMorning : "" + timeSettings.hourMorning;
    String minuteMorning =
        timeSettings.minuteMorning < 10 ? "0" + timeSettings.minuteMorning : "" + timeSettings.minuteMorning;
    String hourAfternoon =
        timeSettings.hourAfternoon < 10 ? "0" + timeSettings.hourAfternoon : "" + timeSettings.hourAfternoon;
    String minuteAfternoon =
        timeSettings.minuteAfternoon < 10 ? "0" + timeSettings.minuteAfternoon : "" + timeSettings.minuteAfternoon;
    tvTimeMorning.setText(hourMorning + ":" + minuteMorning);
    tvTimeAfternoon.setText(hourAfternoon + ":" + minuteAfternoon);
  }

  /**
   * Selects each toggle position by finding the stored unit string in its UnitModel list. indexOf
   * returns -1 when the stored string is not in that list.
   */
  @Override public void setUnitForViews(AppUnits units) {
    int indexDistance = UnitModel.Distance.getList().indexOf(units.distance);
    int indexTemp = UnitModel.Temperature.getList().indexOf(units.temperature);
    int indexSpeed = UnitModel.WindSpeed.getList().indexOf(units.windspeed);
    int indexPressure = UnitModel.Pressure.getList().indexOf(units.pressure);
    tgTemperatureSettings.setCheckedTogglePosition(indexTemp);
    tgDistanceUnitSettings.setCheckedTogglePosition(indexDistance);
    tgSpeedUnitSettings.setCheckedTogglePosition(indexSpeed);
    tgPressureUnitSettings.setCheckedTogglePosition(indexPressure);
  }

  /**
   * Saves type as the new data source (0 DarkSky, 1 AccurateWeather, 2 WeatherBit) and shows a
   * success toast. It then covers the screen with the progress overlay and, after 3000 ms on this
   * thread's Handler, restarts the app so the new source is used from startup.
   */
  private void notifyChangedIcon(int type) {
    PreferencesHelper.getInstances().setIntSPR("KEY_DATA_SOURCE_WEATHER", type, mContext);
    UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_apply_successfully));
    // show progress
    frProgressRestartApp.setVisibility(View.VISIBLE);
    // Wait 3s to finish & restart app;
    new Handler().postDelayed(() -> {
      restartApp(mContext, StartActivity.class);
    }, 3000);
  }

  /**
   * Opens a 12-hour-mode picker that starts at 18:00 and is limited to 12:00 through 23:00. On
   * confirm, the zero-padded time (for example 13:05) goes into the afternoon label, and the raw
   * hour and minute go to the presenter.
   */
  private void pickTimeAfternoon() {
    TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
      String hour = "";
      String minuteSelected = "";
      if (hourOfDay < 10) {
        hour = "0" + "" + hourOfDay;
      } else {
        hour = "" + "" + hourOfDay;
      }
      if (minute < 10) {
        minuteSelected = "0" + "" + minute;
      } else {
        minuteSelected = "" + "" + minute;
      }
      String timeString = hour + ":" + minuteSelected;
      tvTimeAfternoon.setText(timeString);
      mPresenter.setTimeOnDailyNotificationAfterNoon(hourOfDay,minute);
    }, 18, 0, false);
    tpd.setCancelText(mContext.getString(R.string.lbl_cancel));
    tpd.setOkText(mContext.getString(R.string.lbl_ok));
    tpd.setMinTime(12, 0, 0);
    tpd.setMaxTime(23, 0, 0);
    tpd.setVersion(TimePickerDialog.Version.VERSION_2);
    tpd.setAccentColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
    tpd.show(getSupportFragmentManager(), "TAG");
  }

  /**
   * Same flow as the afternoon picker, but it starts at 06:00 and is limited to 00:00 through
   * 12:00. The result updates the morning label and the presenter's morning time.
   */
  private void pickTimeMorning() {
    TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
      String hour = "";
      String minuteSelected = "";
      if (hourOfDay < 10) {
        hour = "0" + "" + hourOfDay;
      } else {
        hour = "" + "" + hourOfDay;
      }
      if (minute < 10) {
        minuteSelected = "0" + "" + minute;
      } else {
        minuteSelected = "" + "" + minute;
      }
      String timeString = hour + ":" + minuteSelected;
      tvTimeMorning.setText(timeString);
      mPresenter.setTimeOnDailyNotificationMorning(hourOfDay,minute);
    }, 6, 0, false);
    tpd.setCancelText(mContext.getString(R.string.lbl_cancel));
    tpd.setOkText(mContext.getString(R.string.lbl_ok));
    tpd.setMinTime(0, 0, 0);
    tpd.setMaxTime(12, 0, 0);
    tpd.setVersion(TimePickerDialog.Version.VERSION_2);
    tpd.setAccentColor(mContext.getResources().getColor(R.color.toggle_setting_unit));
    tpd.show(getSupportFragmentManager(), TAG_DATETIME_FRAGMENT);
  }

  /**
   * NEW_TASK together with CLEAR_TASK clears the current task and starts cls as its new root, so
   * every open screen, this one included, is replaced. A null context does nothing.
   */
  private static void restartApp(Context mContext, Class<?> cls) {
    if (mContext != null) {
      Intent intent = new Intent(mContext, cls);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      mContext.startActivity(intent);
    }
  }

  /**
   * When disabled, the time rows stop accepting clicks and their captions turn gray. When enabled,
   * the rows accept clicks again and use the accent colour, so pickTimeMorning and
   * pickTimeAfternoon can only be reached while the daily notification is on.
   */
  private void setDailyNotificationViews(boolean isEnable) {
    llMorning.setClickable(isEnable);
    llAfternoon.setClickable(isEnable);
    tvDailySettingMorning.setTextColor(
        isEnable ? mContext.getResources().getColor(R.color.toggle_setting_unit) : mContext.getResources()
                                                                                           .getColor(R.color.gray));
    tvDailySettingAfternoon.setTextColor(
        isEnable ? mContext.getResources().getColor(R.color.toggle_setting_unit) : mContext.getResources()
                                                                                           .getColor(R.color.gray));
  }

  /**
   * Removes any dialog still registered under "fragment_menu_name" before showing a new
   * ChangeLanguageDialogFragment under that tag, so repeated taps do not stack several language
   * dialogs.
   */
  private void showDialogLanguage() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentByTag("fragment_menu_name");

    if (fragment != null) {
      fragmentManager.beginTransaction().remove(fragment).commit();
    }

    new ChangeLanguageDialogFragment().show(fragmentManager, "fragment_menu_name");
  }

  /**
   * Permission results from the base view contract cause no action on this screen.
   */
  @Override public void permissionGranted(String msg) {

  }

  @Override public void permissionDenied() {

  }

  /**
   * Billing setup, the BillingResult purchase callback and consumption results are accepted but
   * need no handling on this screen.
   */
  @Override public void onBillingClientSetupFinished() {

  }

  @Override
  public void onPurchasesUpdated(@NonNull BillingResult responseCode, @Nullable List<Purchase> purchases) {

  }

  @Override public void onConsumeFinished(String token, int result) {

  }

  /**
   * Does nothing until initBillingV3 has created the billing manager. Otherwise it marks a
   * purchase as in progress and hands the remove-ads purchase to BillingUtils.
   */
  public void onPurchaseOnetimeProduct() {
    if (mBillingManager == null) {
      return;
    }
    isPurchase = true;
    BillingUtils.pruchaseRemoveAds(this,mBillingManager);
  }

  /**
   * BillingManager reports purchases here. With a non-empty list and a purchase started from this
   * screen, it clears the flag and lets BillingUtils complete the purchase, and afterwards it sets
   * the flag again. A null or empty list changes nothing.
   */
  @Override
  public void onPurchasesUpdated(List<Purchase> purchases) {
    if (purchases != null && !purchases.isEmpty()){
      if (isPurchase) {
        isPurchase = false;
        BillingUtils.queryPurchaseFinish(mContext);
      }
      isPurchase = true;
    }
  }

  /**
   * One handler serves every clickable row and button on the screen. Rows toggle their switches,
   * radio buttons and their button twins pick a data source, and the rest open dialogs, screens or
   * external actions.
   */
  @OnClick({R.id.ll_view_rain_snow_setting, R.id.ll_view_temperature_change_setting, R.id.ll_view_lock_screen_setting, R.id.ll_view_live_wallpaper_setting, R.id.ll_view_weather_new_setting, R.id.ll_view_on_going_setting, R.id.ll_view_daily_setting, R.id.tv_privacy, R.id.ll_afternoon, R.id.ll_morning, R.id.rb_accurate_weather, R.id.rb_dark_sky, R.id.rb_weather_bit, R.id.btn_accurate_weather, R.id.btn_dark_sky, R.id.btn_weather_bit, R.id.btn_widget_settings, R.id.btn_share_app_settings, R.id.btn_rate_app_settings, R.id.btn_change_language_settings, R.id.btn_edit_locations_settings, R.id.btn_more_app_settings, R.id.btn_send_feedback_settings})
  public void onViewClicked(View view) {
    // Each switch's inverted state is worked out up front, so a row click only needs to apply it.
    // For example, tapping the lock-screen row while its switch is on sets it off, and the
    // switch's listener then tells the presenter.
    boolean swLockScreenSettingNew = ! swLockScreenSetting.isChecked();
    boolean swWeatherNewsNew = ! swNewsScreenSetting.isChecked();
    boolean swOngoingNofiNew = ! swOngoingNotificationSetting.isChecked();
    boolean swDailyScreenNew = ! swDailyScreenSetting.isChecked();
    boolean swTemperatureSettingNew = ! swTemperatureChangeSetting.isChecked();
    boolean swRainAndSnowNew = ! swRainAndSnow.isChecked();
    boolean swLiveWallpaperNew = ! swLiveWallpaperSetting.isChecked();
    switch (view.getId()) {
      case R.id.tv_privacy:
        OtherSettingUtils.showPrivacy(mContext);
        break;

      // A radio button and its matching button both select the same source. If that source is
      // already checked, setChecked(true) changes nothing, so no listener fires and the app does
      // not restart.
      case R.id.rb_weather_bit:
        case R.id.btn_weather_bit:
        stateSelectWeatherBit();
        break;

      case R.id.rb_dark_sky:
      case R.id.btn_dark_sky:
        stateSelectDarkSky();
        break;

      case R.id.rb_accurate_weather:
      case R.id.btn_accurate_weather:
        stateSelectAccurateWeather();
        break;

      case R.id.ll_morning:
        pickTimeMorning();
        break;
      case R.id.ll_view_rain_snow_setting:
        swRainAndSnow.setChecked(swRainAndSnowNew);
        break;
      case R.id.ll_view_temperature_change_setting:
        swTemperatureChangeSetting.setChecked(swTemperatureSettingNew);
        break;
      case R.id.ll_view_lock_screen_setting:
        swLockScreenSetting.setChecked(swLockScreenSettingNew);
        break;
      case R.id.ll_view_live_wallpaper_setting:
        swLiveWallpaperSetting.setChecked(swLiveWallpaperNew);
        break;
      case R.id.ll_view_weather_new_setting:
        swNewsScreenSetting.setChecked(swWeatherNewsNew);
        break;
      case R.id.ll_view_on_going_setting:
        swOngoingNotificationSetting.setChecked(swOngoingNofiNew);
        break;
      case R.id.ll_view_daily_setting:
        swDailyScreenSetting.setChecked(swDailyScreenNew);
        break;
      case R.id.ll_afternoon:
        pickTimeAfternoon();
        break;
      case R.id.btn_widget_settings:
        startActivity(ThemeWidgetsActivity.getStartIntent(mContext));
        break;
      case R.id.btn_share_app_settings:
        // Share, rate and more-apps each log a tracking event before the action runs.
        TrackingUtils.subscribeEvent(mContext, "ACTION_SHARE_APP_ON_SETTINGS");
        OtherSettingUtils.shareApps(mContext);
        break;
      case R.id.btn_rate_app_settings:
        TrackingUtils.subscribeEvent(mContext, "ACTION_RATE_APP_ON_SETTINGS");
        OtherSettingUtils.rateApps(mContext);
        break;
      case R.id.btn_more_app_settings:
        TrackingUtils.subscribeEvent(mContext, "ACTION_MORE_APP_ON_SETTINGS");
        OtherSettingUtils.moreApps(mContext);
        break;
      case R.id.btn_edit_locations_settings:
        // startActivities is given the MyLocationActivity intent from its getStartIntent.
        startActivities(MyLocationActivity.getStartIntent(mContext));
        break;
      case R.id.btn_send_feedback_settings:
        OtherSettingUtils.feedbackEmail(mContext);
        break;
      case R.id.btn_change_language_settings:
        showDialogLanguage();
        break;

      default:
        break;
    }
  }

  /**
   * Checks one source and unchecks the other two. Only the newly checked button's listener saves
   * the choice and restarts the app.
   */
  private void stateSelectWeatherBit() {
    rbAccurateWeather.setChecked(false);
    rbDarkSky.setChecked(false);
    rbWeatherBit.setChecked(true);
  }

  private void stateSelectDarkSky() {
    rbAccurateWeather.setChecked(false);
    rbDarkSky.setChecked(true);
    rbWeatherBit.setChecked(false);
  }

  private void stateSelectAccurateWeather() {
    rbAccurateWeather.setChecked(true);
    rbDarkSky.setChecked(false);
    rbWeatherBit.setChecked(false);
  }
}
