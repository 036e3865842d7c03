/*
 * Replaces GoogleApiClient in host runs with an in-process object. It completes the
 * location-settings request synchronously from a static status code. One boolean is its whole
 * connection state: connect sets it from a task posted to the main looper, which then calls the
 * registered callbacks. blockingConnect sets it at once, and disconnect clears it. Because the
 * status code is static, a value one run sets stays for every instance until it is set again.
 */
package com.weather.forcast.accurate.weatherlive.host;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import org.robolectric.RuntimeEnvironment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Part of the host, not of the app: stands in for the Play services connection that a phone with
 * location on would give (these machines have no Play services). connect() answers onConnected on
 * the main looper, and the location settings check answers SUCCESS, or the status a run sets.
 */
public class HostGoogleApiClient extends GoogleApiClient {
    /** The settings-check status this host answers; RESOLUTION_REQUIRED (6) stands for location off. */
    public static int settingsStatusCode = 0;

    /**
     * Starts with the callbacks handed in at construction; registerConnectionCallbacks appends to
     * it afterwards.
     */
    private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();
    /**
     * Every connection query (isConnected, hasConnectedApi) answers from this flag alone.
     */
    private boolean mConnected;

    /**
     * The lists are copied, so later changes to the caller's lists do not reach this client.
     */
    HostGoogleApiClient(List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
        mCallbacks.addAll(callbacks);
        mFailedListeners.addAll(failedListeners);
    }

    @Override
    public void connect() {
        // onConnected runs only when the main looper is run, not inside connect. So callbacks
        // registered right after connect, before the looper runs, are still called.
        new Handler(Looper.getMainLooper()).post(() -> {
            mConnected = true;
            // Iterates over a copy, so a callback that unregisters itself inside onConnected does
            // not disturb the loop.
            for (ConnectionCallbacks callbacks : new ArrayList<>(mCallbacks)) {
                // No connection hint is given.
                callbacks.onConnected(null);
            }
        });
    }

    @Override
    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(@NonNull T call) {
        // The only call this app enqueues is LocationServices.SettingsApi.checkLocationSettings.
        // As on a phone, RESOLUTION_REQUIRED comes with the system's dialog that turns location on.
        PendingIntent resolution = settingsStatusCode != LocationSettingsStatusCodes.RESOLUTION_REQUIRED ? null
                : PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        ((BaseImplementation.ApiMethodImpl) call).setResult(new LocationSettingsResult(new Status(settingsStatusCode, null, resolution)));
        // The result is already set on return, so a caller attaching a result callback gets the
        // status without any wait.
        return call;
    }

    @Override
    public Looper getLooper() {
        // Results are delivered on the main looper, the one the host runs.
        return Looper.getMainLooper();
    }

    @Override
    public boolean hasConnectedApi(@NonNull Api<?> api) {
        // The api argument is ignored; every api counts as connected once the flag is set.
        return mConnected;
    }

    @NonNull
    @Override
    public ConnectionResult getConnectionResult(@NonNull Api<?> api) {
        // Success is reported regardless of the api or the connection state.
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public ConnectionResult blockingConnect() {
        // Connects synchronously and calls no connection callbacks.
        mConnected = true;
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, @NonNull TimeUnit unit) {
        // The timeout is ignored, since connecting never waits.
        return blockingConnect();
    }

    @Override
    public void disconnect() {
        mConnected = false;
    }

    @Override
    public void reconnect() {
        // isConnected stays false until the task posted by connect runs on the main looper.
        disconnect();
        connect();
    }

    @NonNull
    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        // Not supported; any caller gets an exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopAutoManage(@NonNull FragmentActivity activity) {
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean isConnecting() {
        // Always false, even between connect and its posted task.
        return false;
    }

    @Override
    public void registerConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
        // Duplicates are kept, so a callback registered twice is called twice.
        mCallbacks.add(callbacks);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(@NonNull ConnectionCallbacks callbacks) {
        return mCallbacks.contains(callbacks);
    }

    @Override
    public void unregisterConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
        // Removes only the first occurrence of a callback registered more than once.
        mCallbacks.remove(callbacks);
    }

    @Override
    public void registerConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        // Connecting never fails here, so these listeners are only ever read by the register,
        // query and unregister methods.
        mFailedListeners.add(listener);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(@NonNull OnConnectionFailedListener listener) {
        return mFailedListeners.contains(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
        mFailedListeners.remove(listener);
    }

    /**
     * Writes nothing.
     */
    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }
}
