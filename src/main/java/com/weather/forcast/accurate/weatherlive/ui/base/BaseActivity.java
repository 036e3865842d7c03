package com.weather.forcast.accurate.weatherlive.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.weather.forcast.accurate.weatherlive.ui.main.lan.LocaleHelper;

/**
 * Base for the app's screens: shows getLayoutId(), binds its views, then calls onViewCreated and
 * setActionForViews. Runtime permissions asked through requestPermission are answered through
 * permissionGranted or permissionDenied.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseMvpView {

    private static final int REQUEST_CODE_PERMISSION = 1010;

    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    public abstract void setActionForViews();

    public abstract void permissionGranted(String permission);

    public abstract void permissionDenied();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language chosen in the settings applies to every screen.
        super.attachBaseContext(LocaleHelper.setLocale(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view already inflated.
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
        setActionForViews();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    /**
     * A permission held already is answered at once; otherwise the system asks the user and the
     * answer arrives in onRequestPermissionsResult.
     */
    public void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permission);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // An empty result means the request was interrupted, which counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted(permissions[0]);
        } else {
            permissionDenied();
        }
    }

    /**
     * Replaces what containerId shows with fragment; with addToBackStack, back returns to it.
     */
    public void pushFragment(boolean addToBackStack, int containerId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens one screen with the fade used across the app.
     */
    public void startActivities(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
