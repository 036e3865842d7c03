// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.utils;

import com.weather.map.core.communication.AerisRequest;
import com.weather.map.core.model.AerisResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the Aeris API. That service is not here, so no request goes out: each one
 * answers with an error, which the tasks hand to their callbacks.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static JSONObject getJSONZipped(AerisRequest request, boolean debug) {
        try {
            return new JSONObject(AerisResponse.createWithError("SERVICE_UNAVAILABLE",
                    "The Aeris service is not available"));
        } catch (JSONException e) {
            return null;
        }
    }
}
