/*
 * Builds and shows the app's alert dialogs: settings prompts for permissions and network, a
 * data-error notice, an exit confirmation with an optional rate button, a rate prompt, a
 * watch-video unlock prompt, a delete-location confirmation, and intro dialogs for the radar and
 * themes screens. Each method builds its dialog with an AlertDialog.Builder on the caller's
 * context, so that context must be able to host a window. The two intro dialogs are held in static
 * fields so that a second call while one is on screen does nothing. Each field is reset when its
 * own dialog's view detaches from the window. Their open buttons cast the context to MainActivity,
 * show an ad popup, and start the target screen once the ad closes.
 */
package com.weather.forcast.accurate.weatherlive.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.OnAdsPopupListenner;
import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.maps.RadarActivity;
import com.weather.forcast.accurate.weatherlive.theme.ThemeWidgetsActivity;
import com.weather.forcast.accurate.weatherlive.ui.customviews.rates.FiveStarsDialog;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class DialogUtils {

  /**
   * Themes intro dialog currently on screen; it is cleared once its view leaves the window, on
   * dismissal or when the hosting activity is destroyed.
   */
  public static AlertDialog dialogIntroThemes;
  /**
   * Radar intro dialog currently on screen, or null. The detach listener set up in
   * showDialogIntroRadar resets it, but only while the detached dialog is still the one stored
   * here.
   */
  public static AlertDialog dialogIntroRadar;

  /**
   * Prompts for a denied permission. The positive button cancels the dialog first and then opens
   * this app's details page in system settings, where the user can grant the permission by hand.
   */
  public static void showSettingsDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle("Need Permissions");
    builder.setMessage(
        "This app needs permission to use this feature. You can grant them in app settings.");
    builder.setPositiveButton("GO TO SETTINGS", (dialog, which) -> {
      dialog.cancel();
      openSettings(context);
    });
    builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
    builder.show();
  }

  // navigating user to app settings
  private static void openSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package: URI carries this app's package name, so the settings screen opens on this app's
    // own page.
    Uri uri = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(uri);
    context.startActivity(intent);
  }

  /**
   * The grant button hands off to Utils.intentPermissionSystemAlertDialog and then dismisses the
   * dialog. Cancel only closes it.
   */
  public static void showDialogPermissionNews(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.lbl_today_weather_news);
    builder.setMessage(R.string.lbl_today_weather_news);
    builder.setPositiveButton(R.string.btn_grant, (dialogInterface, i) -> {
      Utils.intentPermissionSystemAlertDialog(context);
      dialogInterface.dismiss();
    });
    builder.setNegativeButton(R.string.lbl_cancel, (dialogInterface, i) -> {
      dialogInterface.cancel();
    });

    Dialog dialog = builder.create();
    if (dialog == null || !dialog.isShowing()) {
      dialog.show();
    }
  }

  /**
   * Show dialog error when get weather data failed
   */
  public static void showDialogErrorWeatherData(Context context) {
    // Any exception while building or showing the dialog is logged and not rethrown. One example
    // is a BadTokenException from an activity whose window is gone.
    try {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

      alertDialog.setTitle(R.string.sos_dialog_error_title);
      alertDialog.setMessage(R.string.sos_dialog_error_content);
      alertDialog.setPositiveButton(R.string.lbl_ok, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });
      Dialog dialog = alertDialog.create();

      if (dialog.isShowing()) {
        return;
      }
      dialog.show();
    } catch (Exception e) {
      DebugLog.loge(e);
    }
  }

  /**
   * Takes an Activity because the Wi-Fi settings screen is started for a result, so the same
   * activity receives request code 1003 when the user comes back.
   */
  public static void showDialogNetworkSetting(Activity activity) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
    alertDialog.setTitle(R.string.network_not_found);
    alertDialog.setMessage(R.string.lbl_go_to_network_settings);
    alertDialog.setPositiveButton(R.string.lbl_goto_settings, (dialog, which) -> {
      dialog.cancel();
      gotoSettingNetworkIfDisconnect(activity);
    });
    alertDialog.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.cancel());
    alertDialog.show();
  }

  /**
   * Show dialog exit
   */
  public static void showDialogExitApp(Context context) {
    // Confirms leaving the app using a custom layout with Yes and No buttons, plus a rate button
    // in some cases.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    alertDialog.setTitle(R.string.msg_exit_app);
    LayoutInflater inflater = LayoutInflater.from(context);
    View dialogView = inflater.inflate(R.layout.dialog_exit_app, null);
    alertDialog.setView(dialogView);

    FrameLayout flAdsBannerContainer = (FrameLayout) dialogView
        .findViewById(R.id.ll_ads_container_exit);

    // Yes finishes the host activity, so context must be a MainActivity or the cast throws
    // ClassCastException.
    alertDialog.setPositiveButton(R.string.btn_yes, (dialog, which) -> {
      dialog.dismiss();
      ((MainActivity) context).finish();
    });

    alertDialog.setNegativeButton(R.string.btn_no, (dialog, which) -> dialog.cancel());

    // The rate button is added only while the stored "disabled" flag is false, which is also the
    // result when the flag was never written.
    if (!PreferencesHelper.getInstances().getBooleanSPR("disabled", false, context)) {
      alertDialog.setNeutralButton(context.getString(R.string.lbl_rate_us), (dialog, which) -> {
        // The tracking event is recorded before the rating flow opens.
        TrackingUtils.subscribeEvent(context, "ACTION_RATE_APP_ON_DIALOG_EXIT_APP");
        OtherSettingUtils.rateApps(context);
      });
    }

    Dialog dialog = alertDialog.create();
    if (dialog.isShowing()) {
      return;
    }
    dialog.show();
  }

  /**
   * Request code 1003 is what the calling activity sees in onActivityResult after returning from
   * Wi-Fi settings.
   */
  private static void gotoSettingNetworkIfDisconnect(Activity activity) {
    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
    activity.startActivityForResult(intent, 1003);
  }

  /**
   * Returns silently on a null context. Otherwise it configures a non-forced five-star dialog with
   * the app's rate message and title, and hands countImpressions to showAfter.
   */
  public static void showDialogRateApp(Context context, int countImpressions) {
    if (context == null) {
      return;
    }
    FiveStarsDialog fiveStarsDialog = new FiveStarsDialog(context, "");
    fiveStarsDialog
        .setRateText(Utils.getMsgRateApp(context))
        .setTitle(context.getString(R.string.lbl_title_rates))
        .setForceMode(false)
        .showAfter(countImpressions);
  }

  /**
   * Offers to unlock a feature by watching a video. With isFail set, the dialog becomes a retry
   * prompt after a failed unlock. listener must be non-null, because Watch calls it directly.
   */
  public static void showWatchVideoDialog(Context context, DialogListener listener, boolean isFail,
      long timeRemaining) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
    LayoutInflater inflater = LayoutInflater.from(context);
    View dialogView = inflater.inflate(R.layout.dialog_show_watch_video, null);
    alertDialog.setView(dialogView);

    TextView tvTitle = dialogView.findViewById(R.id.tv_title_show_video_dialog);
    tvTitle.setText(
        isFail ? context.getString(R.string.lbl_un_lock_failed) : context
            .getString(R.string.lbl_watch_video));

    TextView tvShortFeature = dialogView.findViewById(R.id.tv_short_feature_video_dialog);
    tvShortFeature.setVisibility(isFail ? View.GONE : View.VISIBLE);
    // A timeRemaining of 0 shows the free radar message. Otherwise, for example with 3, the text
    // is "(" + lbl_free_use + " 3 " + lbl_hour + ")".
    tvShortFeature.setText(
        timeRemaining == 0 ? context.getString(R.string.lbl_free_use_radar)
            : "(" + context.getString(R.string.lbl_free_use)
                + " " + timeRemaining + " "
                + context.getString(R.string.lbl_hour) + ")");

    TextView tvUnLock = dialogView.findViewById(R.id.tv_lock_video);
    tvUnLock.setText(context.getString(isFail ? R.string.lbl_retry : R.string.lbl_un_lock));

    LinearLayout mBtnWatchVideo = dialogView.findViewById(R.id.btn_watch_video);
    LinearLayout mBtnJoinPro = dialogView.findViewById(R.id.btn_join_pro);

    AlertDialog mDialog = alertDialog.create();
    // Join Pro only closes the dialog and triggers nothing else here.
    mBtnJoinPro.setOnClickListener(view -> mDialog.dismiss());

    // The listener runs before the dismissal, so it still sees the dialog on screen.
    mBtnWatchVideo.setOnClickListener(view -> {
      listener.onWatchVideo();
      mDialog.dismiss();
    });

    if (mDialog.isShowing()) {
      return;
    }
    mDialog.show();
  }

  /**
   * Asks before deleting a location. Delete calls the listener with BUTTON_POSITIVE and then
   * cancels the dialog, while Cancel closes it without calling the listener.
   */
  public static void showDeleteLocationDialog(Context context,
      DialogInterface.OnClickListener listener) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder
        (context);

    // An empty FrameLayout is set as the view before create(), so the layout can be inflated into
    // it afterwards with the dialog's own inflater.
    FrameLayout frameLayout = new FrameLayout(context);
    alertDialog.setView(frameLayout);

    AlertDialog dialog = alertDialog.create();
    LayoutInflater inflater = dialog.getLayoutInflater();

    int padding = Math.round(Utils
        .convertDpToPx(24, context));
    // A transparent background inset by 24 dp on every side replaces the default window frame,
    // leaving a margin between the custom layout and the screen edges.
    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
    InsetDrawable inset = new InsetDrawable(back, padding);
    dialog.getWindow().setBackgroundDrawable(inset);

    View layout = inflater.inflate(R.layout.layout_dialog_delete_location, frameLayout);
    TextView btnDelete = layout.findViewById(R.id.btn_delete_location);
    TextView btnCancel = layout.findViewById(R.id.btn_cancel_delete_location);
    btnCancel.setOnClickListener(view -> dialog.cancel());
    btnDelete.setOnClickListener(view -> {
      listener.onClick(dialog, Dialog.BUTTON_POSITIVE);
      dialog.cancel();
    });
    dialog.show();
  }

  /**
   * Shows the radar intro once at a time and returns on a null context.
   */
  public static void showDialogIntroRadar(Context context) {
    if (context == null) {
      return;
    }

    // A stored dialog that is no longer showing is simply replaced by a new one.
    if (dialogIntroRadar == null || !dialogIntroRadar.isShowing()) {
      // The seen flag is written before the dialog is built, so it is already set by the time
      // anything is displayed.
      PreferencesHelper.getInstances()
          .setBooleanSPR("SHOW_DIALOG_INTRO_RADAR", true, context);

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      LayoutInflater inflater = LayoutInflater.from(context);
      View layoutView = inflater.inflate(R.layout.dialog_show_intro_radar, null);
      builder.setView(layoutView);

      TextView mOpenThemes = layoutView.findViewById(R.id.btn_open_themes);
      TextView mExitDialog = layoutView.findViewById(R.id.btn_exit_dialog);

      dialogIntroRadar = builder.create();
      // The listener compares against this local copy, so a dialog that detaches late cannot clear
      // a newer dialog stored in the field.
      final AlertDialog createdRadar = dialogIntroRadar;
      layoutView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          if (dialogIntroRadar == createdRadar) {
            dialogIntroRadar = null;
          }
        }
      });

      mOpenThemes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The dialog is dismissed first, then MainActivity's ad manager shows a popup. The radar
          // screen starts only from onAdsClose, so context must be a MainActivity.
          dialogIntroRadar.dismiss();

          ((MainActivity) context).getAdManager().showPopInAppDiscard(new OnAdsPopupListenner() {
            @Override
            public void onPreloadIfNeed() {
            }

            @Override
            public void onAdsClose() {
              ((MainActivity) context).startActivities(RadarActivity.getStartIntent(context));
            }

            @Override
            public void onAdOpened() {

            }
          });
        }
      });

      mExitDialog.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialogIntroRadar.dismiss();
        }
      });

      // Replaces the window background with a transparent inset drawable and applies the
      // PauseDialogAnimation window animation style.
      if (dialogIntroRadar.getWindow() != null) {
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        int padding = Math.round(UtilsLib
            .convertDPtoPixel(context, 0));
        InsetDrawable inset = new InsetDrawable(back, padding);
        dialogIntroRadar.getWindow().setBackgroundDrawable(inset);

        dialogIntroRadar.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      }

      // Neither an outside tap nor the back key closes the dialog, so only its two buttons can
      // dismiss it.
      dialogIntroRadar.setCanceledOnTouchOutside(false);
      dialogIntroRadar.setCancelable(false);
      dialogIntroRadar.show();
    }
  }

  /**
   * Follows the same flow as showDialogIntroRadar, but with the theme guide layout, its own
   * preference key and static field, and ThemeWidgetsActivity as the target.
   */
  public static void showDialogGuideThemes(Context context) {
    if (context == null) {
      return;
    }

    if (dialogIntroThemes == null || !dialogIntroThemes.isShowing()) {
      DebugLog.logd("showDialogGuideThemes");

      PreferencesHelper.getInstances()
          .setBooleanSPR("SHOW_DIALOG_INTRO_THEMES", true, context);

      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      LayoutInflater inflater = LayoutInflater.from(context);
      View layoutView = inflater.inflate(R.layout.dialog_show_guide_theme, null);
      builder.setView(layoutView);

      TextView mOpenThemes = layoutView.findViewById(R.id.btn_open_themes);
      TextView mExitDialog = layoutView.findViewById(R.id.btn_exit_dialog);

      dialogIntroThemes = builder.create();
      // Captured for the detach check below, so only this dialog's own detach resets
      // dialogIntroThemes.
      final AlertDialog createdThemes = dialogIntroThemes;
      layoutView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          if (dialogIntroThemes == createdThemes) {
            dialogIntroThemes = null;
          }
        }
      });
      mOpenThemes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Context must be a MainActivity. The themes screen starts only after the ad popup
          // reports that it closed.
          dialogIntroThemes.dismiss();

          ((MainActivity) context).getAdManager().showPopInAppDiscard(new OnAdsPopupListenner() {
            @Override
            public void onPreloadIfNeed() {
            }

            @Override
            public void onAdsClose() {
              ((MainActivity) context)
                  .startActivities(ThemeWidgetsActivity.getStartIntent(context));
            }

            @Override
            public void onAdOpened() {

            }
          });
        }
      });

      mExitDialog.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dialogIntroThemes.dismiss();
        }
      });

      if (dialogIntroThemes.getWindow() != null) {
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        int padding = Math.round(UtilsLib
            .convertDPtoPixel(context, 0));
        InsetDrawable inset = new InsetDrawable(back, padding);
        dialogIntroThemes.getWindow().setBackgroundDrawable(inset);

        dialogIntroThemes.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
      }

      // Back and outside taps are ignored, leaving the two layout buttons as the only way out.
      dialogIntroThemes.setCanceledOnTouchOutside(false);
      dialogIntroThemes.setCancelable(false);
      dialogIntroThemes.show();
    }
  }
}
