package com.weather.forcast.accurate.weatherlive.ui.main.lan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferenceKeys;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;

/**
 * Lists the app's languages with the chosen one checked. Picking one stores it as the app's
 * language and as the language of the weather texts, then restarts the app in it.
 */
public class ChangeLanguageDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        int checked = PreferencesHelper.getInstances().getInt(PreferenceKeys.KEY_SELECTED_LANGUAGE_POSITION, context, -1);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_dialog_change_language)
                .setSingleChoiceItems(R.array.array_language_names, checked, (dialog, position) -> {
                    dialog.dismiss();
                    if (position != checked) {
                        applyLanguage(context.getApplicationContext(), position);
                    }
                })
                .setNegativeButton(R.string.lbl_cancel, null)
                .create();
    }

    /**
     * The app and the forecast requests both read the code from the preferences; all screens are
     * closed and the app starts again from the splash so that every one shows the new language.
     */
    private static void applyLanguage(Context context, int position) {
        String code = context.getResources().getStringArray(R.array.array_language_codes)[position];
        PreferencesHelper.getInstances().setIntSPR(PreferenceKeys.KEY_SELECTED_LANGUAGE_POSITION, position, context);
        PreferencesHelper.getInstances().saveString(PreferenceKeys.KEY_LANGUAGE_SELECT, code, context);
        PreferencesHelper.getInstances().saveString(PreferenceKeys.KEY_LANGUAGE_ACCURATE, code, context);
        LocaleHelper.setLocale(context);
        Intent intent = new Intent(context, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
