package com.weather.forcast.accurate.weatherlive.ui.controllers;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Foreground service started by MainPresenter: takes one fix from the fused provider, as
 * LocationJobService does, broadcasts it in-app as "DETECT_LOCATION" under "LOCATION_DATA_EXTRA"
 * (null on failure) for LocationProvider's receiver, then stops.
 */
public class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String CHANNEL_ID = "channel_location";
    private static final int NOTIFICATION_ID = 1426;

    private GoogleApiClient mGoogleApiClient;
    private Disposable mDisposable;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService on O and above, so it must enter the foreground
        // before anything else.
        startForegroundWithNotification();
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
        // Not restarted by the system: MainPresenter starts it again when a new fix is needed.
        return START_NOT_STICKY;
    }

    private void startForegroundWithNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.lbl_channel_location), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(getString(R.string.lbl_detect_current_location))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Observable<Location> observable = Observable.create(emitter -> {
            // Without both location permissions there is no fix to wait for.
            if (!checkAccessLocationPermission()) {
                emitter.onError(new SecurityException("Location permission not granted"));
                return;
            }
            // A null last location makes onNext throw, which ends in onError and a null broadcast.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(location -> {
                        emitter.onNext(location);
                        emitter.onComplete();
                    })
                    .addOnFailureListener(emitter::tryOnError);
        });
        // 20 s bounds the wait, as in LocationJobService; the result is delivered on the main thread.
        mDisposable = observable.timeout(20L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::intentLocation, e -> {
                    DebugLog.logd("LocationService onError");
                    intentLocation(null);
                });
    }

    private void intentLocation(Location location) {
        Intent intentData = new Intent("DETECT_LOCATION");
        // Only this app's non-exported receiver gets it.
        intentData.setPackage(getPackageName());
        intentData.putExtra("LOCATION_DATA_EXTRA", location);
        sendBroadcast(intentData);
        // One result per start, with or without a location.
        stopSelf();
    }

    private boolean checkAccessLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onConnectionSuspended(int i) {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Without Play services there is no fix: the receiver falls back to the IP lookup.
        intentLocation(null);
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        stopForeground(true);
        super.onDestroy();
    }
}
