// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An API answer: whether it succeeded and, if not, its error code and description. Missing JSON
 * reads as an UNKNOWN error.
 */
public class AerisResponse {
    private final boolean success;
    private final String errorCode;
    private final String errorDescription;

    protected AerisResponse(JSONObject json) {
        JSONObject error = json == null ? null : json.optJSONObject("error");
        success = json != null && json.optBoolean("success", false);
        errorCode = error != null ? error.optString("code") : (success ? null : "UNKNOWN");
        errorDescription = error != null ? error.optString("description") : null;
    }

    /**
     * The JSON text of an answer that failed with this error.
     */
    public static String createWithError(String code, String description) {
        try {
            JSONObject error = new JSONObject().put("code", code).put("description", description);
            return new JSONObject().put("success", false).put("error", error).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AerisResponse createObjectWithError(String code, String description) {
        return new AerisResponse(errorJson(code, description));
    }

    protected static JSONObject errorJson(String code, String description) {
        try {
            return new JSONObject(createWithError(code, description));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isSuccessful() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
