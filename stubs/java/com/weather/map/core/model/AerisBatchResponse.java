// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.model;

import org.json.JSONObject;

/**
 * The answer to a batch request.
 */
public class AerisBatchResponse extends AerisResponse {

    protected AerisBatchResponse(JSONObject json) {
        super(json);
    }

    public static AerisBatchResponse fromJSON(JSONObject json) {
        return new AerisBatchResponse(json);
    }

    public static AerisBatchResponse createObjectWithError(String code, String description) {
        return new AerisBatchResponse(errorJson(code, description));
    }
}
