package com.weather.forcast.accurate.weatherlive.host;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the host: GoogleApiClient.Builder builds a {@link HostGoogleApiClient} with the callbacks
 * the app added, where the served client would find no Play services and fail.
 */
@Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
public class ShadowGoogleApiClientBuilder {
    @RealObject
    private GoogleApiClient.Builder mRealBuilder;
    private final List<GoogleApiClient.ConnectionCallbacks> mCallbacks = new ArrayList<>();
    private final List<GoogleApiClient.OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

    @Implementation
    protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        mCallbacks.add(callbacks);
        return mRealBuilder;
    }

    @Implementation
    protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        mFailedListeners.add(listener);
        return mRealBuilder;
    }

    @Implementation
    protected GoogleApiClient build() {
        return new HostGoogleApiClient(mCallbacks, mFailedListeners);
    }
}
