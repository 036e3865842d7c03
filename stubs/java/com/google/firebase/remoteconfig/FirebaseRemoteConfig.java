// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): no config server is here.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote values as the app reads them. Only an activated fetch brings values, and no config server
 * is reachable here, so every fetch fails and each getter answers the default of an empty config:
 * false, 0 or "".
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mActivated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    /**
     * Settings bound fetches; with no server to fetch from they change nothing.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fails at once: there is no config server to fetch from, so nothing is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseException("No config server is reachable"));
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(mActivated.get(key));
    }

    public long getLong(String key) {
        String value = mActivated.get(key);
        return value == null ? 0L : Long.parseLong(value);
    }

    public String getString(String key) {
        String value = mActivated.get(key);
        return value == null ? "" : value;
    }
}
