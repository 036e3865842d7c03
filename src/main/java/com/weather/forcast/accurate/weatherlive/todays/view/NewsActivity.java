/*
 * Shows the weather news dialog inside a window with no title and a transparent background, so
 * only the dialog appears. getStartIntent launches this activity in a new task with an address id,
 * and onCreate hands that id to NewsDialogFragment. The back key is swallowed, so the dialog's own
 * buttons are the only way out.
 */
package com.weather.forcast.accurate.weatherlive.todays.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weather.forcast.accurate.weatherlive.ui.main.lan.LocaleHelper;

public class NewsActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    /**
     * Starts the activity itself before returning the intent; NEW_TASK lets a non-activity context
     * such as a service launch it.
     */
    public static Intent getStartIntent(Context context, long addressId) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_ADDRESS_ID", addressId);
        context.startActivity(intent);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On recreation the fragment manager restores the existing dialog, so showing another one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            NewsDialogFragment newsDialogFragment = NewsDialogFragment.newInstance(getIntent().getLongExtra("KEY_ADDRESS_ID",0));
            newsDialogFragment.show(getSupportFragmentManager(), newsDialogFragment.getTag());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
