package com.weather.forcast.accurate.weatherlive.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Answers whether the app holds the runtime permissions it needs.
 */
public class CheckPermissions {

    private static CheckPermissions instance;

    public static CheckPermissions getInstant() {
        if (instance == null) {
            instance = new CheckPermissions();
        }
        return instance;
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    public boolean checkAccessLocationPermission(@NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
