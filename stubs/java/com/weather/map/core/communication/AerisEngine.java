// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

import android.content.Context;

/**
 * Keeps the client keys that every request carries.
 */
public class AerisEngine {
    private static AerisEngine sInstance;

    private final String clientId;
    private final String clientSecret;
    private final String appId;

    private AerisEngine(String clientId, String clientSecret, String appId) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.appId = appId;
    }

    /**
     * The app id is the package name of the app.
     */
    public static void initWithKeys(String clientId, String clientSecret, Context context) {
        sInstance = new AerisEngine(clientId, clientSecret, context.getPackageName());
    }

    public static AerisEngine getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("AerisEngine.initWithKeys has not been called");
        }
        return sInstance;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The app never turns the SDK's logcat output on.
     */
    public boolean isDebugLogcatEnabled() {
        return false;
    }
}
