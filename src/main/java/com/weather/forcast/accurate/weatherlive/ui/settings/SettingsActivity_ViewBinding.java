/*
 * Binds SettingsActivity's view fields to views found under a root view and sends clicks from
 * setting rows, source radio buttons and plain buttons to the activity's single onViewClicked
 * handler through ButterKnife debouncing listeners. The constructor fills the activity's fields
 * and also keeps every clicked view in a field of its own, because unbind needs those references
 * to detach listeners. unbind may run once; afterwards the activity's bound fields are null and no
 * bound view calls back into it. Every lookup is required, so a view missing from the layout stops
 * construction with an error built from the description text.
 */
package com.weather.forcast.accurate.weatherlive.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and cleared first in unbind, which is how a
     * repeated unbind is caught.
     */
    private SettingsActivity target;

    /**
     * Holds the ll_morning row only so unbind can remove its click listener; each view field below
     * plays the same role for one clickable view.
     */
    private View view7f0901ff;

    /**
     * The ll_afternoon row, kept for listener removal.
     */
    private View view7f0901ef;

    /**
     * The ll_view_lock_screen_setting row.
     */
    private View view7f090205;

    /**
     * The ll_view_weather_new_setting row.
     */
    private View view7f09020a;

    /**
     * The ll_view_on_going_setting row.
     */
    private View view7f090206;

    /**
     * The ll_view_daily_setting row.
     */
    private View view7f090203;

    /**
     * The ll_view_temperature_change_setting row.
     */
    private View view7f090208;

    /**
     * The ll_view_rain_snow_setting row.
     */
    private View view7f090207;

    /**
     * The ll_view_live_wallpaper_setting row.
     */
    private View view7f090204;

    /**
     * The rb_dark_sky radio button.
     */
    private View view7f0902b3;

    /**
     * The rb_accurate_weather radio button.
     */
    private View view7f0902b1;

    /**
     * The btn_widget_settings button, which has no matching activity field, so this is its only
     * reference.
     */
    private View view7f0900b5;

    /**
     * The btn_edit_locations_settings button, likewise held only here.
     */
    private View view7f09008d;

    /**
     * The btn_change_language_settings button.
     */
    private View view7f090083;

    /**
     * The btn_rate_app_settings button.
     */
    private View view7f0900a8;

    /**
     * The btn_share_app_settings button.
     */
    private View view7f0900ad;

    /**
     * The btn_send_feedback_settings button.
     */
    private View view7f0900aa;

    /**
     * The btn_more_app_settings button.
     */
    private View view7f090096;

    /**
     * The tv_privacy text view, clickable but not stored on the activity.
     */
    private View view7f0903e5;

    /**
     * The btn_dark_sky button.
     */
    private View view7f090088;

    /**
     * The btn_accurate_weather button.
     */
    private View view7f09007d;

    /**
     * The rb_weather_bit radio button.
     */
    private View view7f0f0125;

    /**
     * The btn_weather_bit button.
     */
    private View view7f0f0124;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup, its optional cast into an
        // activity field, and its listener setup.
        View view;
        // Each view-only field is looked up and cast in one step; the quoted text only feeds the
        // error raised when the id is missing or the type differs.
        target.tgTemperatureSettings = Utils.findRequiredViewAsType(source, R.id.tg_temperature_setting, "field 'tgTemperatureSettings'", ToggleSwitch.class);
        target.toolbarSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_settings, "field 'toolbarSettings'", Toolbar.class);
        target.tgDistanceUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_distance_unit_settings, "field 'tgDistanceUnitSettings'", ToggleSwitch.class);
        target.tgSpeedUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_speed_unit_settings, "field 'tgSpeedUnitSettings'", ToggleSwitch.class);
        target.tgPressureUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_pressure_unit_settings, "field 'tgPressureUnitSettings'", ToggleSwitch.class);
        target.llBannerBottomSettings = Utils.findRequiredViewAsType(source, R.id.ll_banner_bottom_settings, "field 'llBannerBottomSettings'", LinearLayout.class);
        target.swLockScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_lock_screen_setting, "field 'swLockScreenSetting'", Switch.class);
        target.swNewsScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_news_screen_setting, "field 'swNewsScreenSetting'", Switch.class);
        target.swDailyScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_daily_screen_setting, "field 'swDailyScreenSetting'", Switch.class);
        target.tvTimeMorning = Utils.findRequiredViewAsType(source, R.id.tv_time_morning, "field 'tvTimeMorning'", TextView.class);
        // Clickable views with an activity field take two steps: a plain lookup, then a cast of
        // that same view, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.ll_morning, "field 'llMorning' and method 'onViewClicked'");
        target.llMorning = Utils.castView(view, R.id.ll_morning, "field 'llMorning'", LinearLayout.class);
        view7f0901ff = view;
        // A debouncing listener forwards the click with the view itself, letting onViewClicked
        // tell callers apart by id; rapid repeats are dropped by the listener, not by the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Afternoon label and time view, shown next to the afternoon row bound just below.
        target.tvDailySettingAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_daily_setting_afternoon, "field 'tvDailySettingAfternoon'", TextView.class);
        target.tvTimeAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_time_afternoon, "field 'tvTimeAfternoon'", TextView.class);
        // The afternoon row follows the morning row's pattern: lookup, cast into llAfternoon,
        // store, listen.
        view = Utils.findRequiredView(source, R.id.ll_afternoon, "field 'llAfternoon' and method 'onViewClicked'");
        target.llAfternoon = Utils.castView(view, R.id.ll_afternoon, "field 'llAfternoon'", LinearLayout.class);
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Temperature-change and ongoing switches are bound without listeners; their rows handle
        // the taps.
        target.swTemperatureChangeSetting = Utils.findRequiredViewAsType(source, R.id.sw_temperature_change_setting, "field 'swTemperatureChangeSetting'", Switch.class);
        target.swOngoingNotificationSetting = Utils.findRequiredViewAsType(source, R.id.sw_ongoing_notification_setting, "field 'swOngoingNotificationSetting'", Switch.class);
        // Second banner container, banner bottom and get-pro card are bound for the activity to
        // fill or show; none take clicks here.
        target.llBannerSettings2 = Utils.findRequiredViewAsType(source, R.id.ll_banner_settings_2, "field 'llBannerSettings2'", LinearLayout.class);
        target.tvVersionAppSettings = Utils.findRequiredViewAsType(source, R.id.tv_version_app_settings, "field 'tvVersionAppSettings'", TextView.class);
        target.viewGetPro = Utils.findRequiredViewAsType(source, R.id.view_get_pro, "field 'viewGetPro'", CardView.class);
        target.tvDailySettingMorning = Utils.findRequiredViewAsType(source, R.id.tv_daily_setting_morning, "field 'tvDailySettingMorning'", TextView.class);
        // The rain-and-snow switch has no listener of its own; its row, bound a few steps below,
        // receives the click.
        target.swRainAndSnow = Utils.findRequiredViewAsType(source, R.id.sw_rain_and_snow_setting, "field 'swRainAndSnow'", Switch.class);
        // Each setting row from here on is both stored on the activity and forwarded to
        // onViewClicked; the matching switch is bound separately.
        view = Utils.findRequiredView(source, R.id.ll_view_lock_screen_setting, "field 'llViewLockScreenSetting' and method 'onViewClicked'");
        target.llViewLockScreenSetting = Utils.castView(view, R.id.ll_view_lock_screen_setting, "field 'llViewLockScreenSetting'", LinearLayout.class);
        view7f090205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Weather-news row, paired with swNewsScreenSetting bound earlier.
        view = Utils.findRequiredView(source, R.id.ll_view_weather_new_setting, "field 'llViewWeatherNewSetting' and method 'onViewClicked'");
        target.llViewWeatherNewSetting = Utils.castView(view, R.id.ll_view_weather_new_setting, "field 'llViewWeatherNewSetting'", LinearLayout.class);
        view7f09020a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ongoing-notification row, paired with swOngoingNotificationSetting.
        view = Utils.findRequiredView(source, R.id.ll_view_on_going_setting, "field 'llViewOnGoingSetting' and method 'onViewClicked'");
        target.llViewOnGoingSetting = Utils.castView(view, R.id.ll_view_on_going_setting, "field 'llViewOnGoingSetting'", LinearLayout.class);
        view7f090206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Daily-notification row, paired with swDailyScreenSetting.
        view = Utils.findRequiredView(source, R.id.ll_view_daily_setting, "field 'llViewDailySetting' and method 'onViewClicked'");
        target.llViewDailySetting = Utils.castView(view, R.id.ll_view_daily_setting, "field 'llViewDailySetting'", LinearLayout.class);
        view7f090203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Temperature-change row, paired with swTemperatureChangeSetting.
        view = Utils.findRequiredView(source, R.id.ll_view_temperature_change_setting, "field 'llViewTemperatureChangeSetting' and method 'onViewClicked'");
        target.llViewTemperatureChangeSetting = Utils.castView(view, R.id.ll_view_temperature_change_setting, "field 'llViewTemperatureChangeSetting'", LinearLayout.class);
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Rain-and-snow row, paired with swRainAndSnow.
        view = Utils.findRequiredView(source, R.id.ll_view_rain_snow_setting, "field 'llViewRainSnowSetting' and method 'onViewClicked'");
        target.llViewRainSnowSetting = Utils.castView(view, R.id.ll_view_rain_snow_setting, "field 'llViewRainSnowSetting'", LinearLayout.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The try-now label and the live wallpaper switch take no clicks here.
        target.tvTryNowProVersion = Utils.findRequiredViewAsType(source, R.id.tv_try_now_pro_version, "field 'tvTryNowProVersion'", TextView.class);
        target.swLiveWallpaperSetting = Utils.findRequiredViewAsType(source, R.id.sw_live_wallpaper_setting, "field 'swLiveWallpaperSetting'", Switch.class);
        // Live wallpaper row, the last row with a field of its own.
        view = Utils.findRequiredView(source, R.id.ll_view_live_wallpaper_setting, "field 'llViewLiveWallpaperSetting' and method 'onViewClicked'");
        target.llViewLiveWallpaperSetting = Utils.castView(view, R.id.ll_view_live_wallpaper_setting, "field 'llViewLiveWallpaperSetting'", LinearLayout.class);
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each source radio gets a click handler, as its row does below.
        view = Utils.findRequiredView(source, R.id.rb_dark_sky, "field 'rbDarkSky' and method 'onViewClicked'");
        // Radio buttons are cast to RadioButton, so a layout that uses another widget type for
        // these ids fails at bind time.
        target.rbDarkSky = Utils.castView(view, R.id.rb_dark_sky, "field 'rbDarkSky'", RadioButton.class);
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Accurate-weather radio button, bound like the dark-sky one.
        view = Utils.findRequiredView(source, R.id.rb_accurate_weather, "field 'rbAccurateWeather' and method 'onViewClicked'");
        target.rbAccurateWeather = Utils.castView(view, R.id.rb_accurate_weather, "field 'rbAccurateWeather'", RadioButton.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Weather-bit radio button, the third source option.
        view = Utils.findRequiredView(source, R.id.rb_weather_bit, "field 'rbWeatherBit' and method 'onViewClicked'");
        target.rbWeatherBit = Utils.castView(view, R.id.rb_weather_bit, "field 'rbWeatherBit'", RadioButton.class);
        view7f0f0125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Progress container the activity can show; bound without a listener.
        target.frProgressRestartApp = Utils.findRequiredViewAsType(source, R.id.fr_progress_restart_app, "field 'frProgressRestartApp'", FrameLayout.class);
        // From here on the description names only the method, since these views get a listener but
        // no activity field; the stored view reference is all unbind has.
        view = Utils.findRequiredView(source, R.id.btn_widget_settings, "method 'onViewClicked'");
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Edit-locations button, forwarded the same way.
        view = Utils.findRequiredView(source, R.id.btn_edit_locations_settings, "method 'onViewClicked'");
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Change-language button.
        view = Utils.findRequiredView(source, R.id.btn_change_language_settings, "method 'onViewClicked'");
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Rate, share, feedback and more-apps buttons follow, each with the same forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_rate_app_settings, "method 'onViewClicked'");
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_app_settings, "method 'onViewClicked'");
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send_feedback_settings, "method 'onViewClicked'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more_app_settings, "method 'onViewClicked'");
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The privacy text view is made clickable here even though it has no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_dark_sky, btn_accurate_weather and btn_weather_bit share onViewClicked with the radio
        // buttons above.
        // The handler has to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_dark_sky, "method 'onViewClicked'");
        // Dark-sky button reference, kept only for unbind.
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Accurate-weather button, forwarded the same way.
        view = Utils.findRequiredView(source, R.id.btn_accurate_weather, "method 'onViewClicked'");
        view7f09007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Weather-bit button, the last listener set up; unbind clears it last too.
        view = Utils.findRequiredView(source, R.id.btn_weather_bit, "method 'onViewClicked'");
        view7f0f0124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the nulling below still
        // reaches the activity.
        SettingsActivity target = this.target;
        // A second call finds the field already null and fails here instead of hitting nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the activity is no longer held even if a later step
        // throws.
        this.target = null;

        // Every field the constructor assigned on the activity is set back to null, so the
        // activity keeps no views after unbinding.
        target.tgTemperatureSettings = null;
        target.toolbarSettings = null;
        target.tgDistanceUnitSettings = null;
        target.tgSpeedUnitSettings = null;
        target.tgPressureUnitSettings = null;
        target.llBannerBottomSettings = null;
        target.swLockScreenSetting = null;
        target.swNewsScreenSetting = null;
        target.swDailyScreenSetting = null;
        target.tvTimeMorning = null;
        target.llMorning = null;
        target.tvDailySettingAfternoon = null;
        target.tvTimeAfternoon = null;
        target.llAfternoon = null;
        target.swTemperatureChangeSetting = null;
        target.swOngoingNotificationSetting = null;
        target.llBannerSettings2 = null;
        target.tvVersionAppSettings = null;
        target.viewGetPro = null;
        target.tvDailySettingMorning = null;
        target.swRainAndSnow = null;
        target.llViewLockScreenSetting = null;
        target.llViewWeatherNewSetting = null;
        target.llViewOnGoingSetting = null;
        target.llViewDailySetting = null;
        target.llViewTemperatureChangeSetting = null;
        target.llViewRainSnowSetting = null;
        target.tvTryNowProVersion = null;
        target.swLiveWallpaperSetting = null;
        target.llViewLiveWallpaperSetting = null;
        target.rbDarkSky = null;
        target.rbAccurateWeather = null;
        target.rbWeatherBit = null;
        target.frProgressRestartApp = null;

        // Each stored clickable view loses its listener before the reference is dropped, so a late
        // click cannot reach the activity through a stale listener.
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f090206.setOnClickListener(null);
        view7f090206 = null;
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f090204.setOnClickListener(null);
        view7f090204 = null;
        // Radio buttons and plain buttons are detached the same way as the rows above.
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f0f0125.setOnClickListener(null);
        view7f0f0125 = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        // The three source buttons are detached last, matching the order they were bound.
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f0f0124.setOnClickListener(null);
        view7f0f0124 = null;
    }
}
