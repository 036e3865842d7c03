/*
 * A platform JobService that gets the fused provider's last known location and broadcasts it to
 * this app as "DETECT_LOCATION", carrying LOCATION_DATA_EXTRA. onStartJob saves the job
 * parameters, connects a GoogleApiClient and listens for location-provider changes. onConnected
 * reads the last location through an Rx chain with a 20 s timeout. intentLocation sends the
 * result, or null, and finishes the job with the saved parameters. A provider change that leaves
 * GPS enabled reconnects the client, which reruns the read.
 */
package com.weather.forcast.accurate.weatherlive.ui.controllers;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.utility.DebugLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class LocationJobService extends JobService implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private Context context;
    private GoogleApiClient mGoogleApiClient;
    private JobParameters mJobParameters;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // permitAll lifts StrictMode's thread checks for the thread that runs onCreate.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void connectGoogleApiClient() {
        // Any connected client is disconnected first, so a reconnect after a provider change
        // starts a fresh connection and a fresh onConnected.
        disconnectGoogleApiClient();
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }
        mGoogleApiClient.connect();
    }

    private void disconnectGoogleApiClient() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mJobParameters = jobParameters;
        buildGoogleApiClient();
        connectGoogleApiClient();
        // The receiver lets the job retry once the user switches GPS on while the job is still
        // running.
        registerReceiver(receiverLocation, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // Returning true keeps the job running until intentLocation calls jobFinished with the
        // parameters saved above.
        return true;
    }

    private BroadcastReceiver receiverLocation = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLocationEnable()) {
                connectGoogleApiClient();
            }
        }
    };

    public boolean isLocationEnable() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts; a device with just network location enabled does not
        // trigger a reconnect.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        disconnectGoogleApiClient();
        try { // the receiver may already be unregistered
            unregisterReceiver(receiverLocation);
        } catch (Exception ignored) {
        }
        // Returning true asks the scheduler to reschedule a job that was stopped before it
        // finished.
        return true;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        Observable<Location> observable = Observable.create(emitter -> {
            // Without both permissions nothing is emitted, so the 20 s timeout raises an error and
            // a null location is broadcast.
            if (!checkAccessLocationPermission(context)) {
                return;
            }
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setNumUpdates(1);
            locationRequest.setMaxWaitTime(6000);

            // RxJava 2's create emitter turns onNext(null) into an error, so a null last location
            // reaches onError rather than onNext. A failed task has no listener, so it also ends
            // in the timeout.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(
                            location -> {
                                emitter.onNext(location);
                                emitter.onComplete();
                            });

        });

        Observer<Location> observer = new Observer<Location>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Location location) {
                if (location != null) {
                    intentLocation(location);
                }
                DebugLog.logd("onNext");
            }

            @Override
            public void onError(Throwable e) {
                // The null extra makes LocationCenter's receiver fall back to its IP lookup.
                intentLocation(null);
                DebugLog.logd("onError");
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io())
                .timeout(20L, TimeUnit.SECONDS)
                .subscribe(observer);
    }


    private void intentLocation(Location location) {
        Intent intentData = new Intent("DETECT_LOCATION");
        // Restricting the broadcast to this package lets LocationCenter's not-exported receiver
        // get it.
        intentData.setPackage(getPackageName());
        intentData.putExtra("LOCATION_DATA_EXTRA", location);
        this.sendBroadcast(intentData);
        // The job ends after the first result, whether or not it holds a location.
        jobFinished(mJobParameters, false);
        stopSelf();
    }

    public boolean checkAccessLocationPermission(@NonNull Context context) {
        int accessFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int accessCoarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse permission must be granted; coarse alone fails the check.
        return accessFineLocation == PackageManager.PERMISSION_GRANTED
                && accessCoarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onConnectionSuspended(int i) {
        if (mGoogleApiClient != null) {
            // A suspended connection is retried with the same client, which calls onConnected
            // again on success.
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        disconnectGoogleApiClient();
    }

    @Override
    public void onLowMemory() {
        // The receiver is unregistered here too, so a later onStopJob hits the
        // already-unregistered case its try block covers.
        disconnectGoogleApiClient();
        try { // the receiver may already be unregistered
            unregisterReceiver(receiverLocation);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Trimming only drops the connection and keeps the receiver, so a later provider change
        // can still reconnect.
        disconnectGoogleApiClient();
        super.onTrimMemory(level);
    }
}
