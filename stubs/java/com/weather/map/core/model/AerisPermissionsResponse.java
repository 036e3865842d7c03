// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.model;

import org.json.JSONObject;

/**
 * The answer to a permissions request; it holds permissions only when it succeeded.
 */
public class AerisPermissionsResponse extends AerisResponse {
    private final AerisPermissions permissions;

    protected AerisPermissionsResponse(JSONObject json) {
        super(json);
        permissions = isSuccessful() ? new AerisPermissions() : null;
    }

    public static AerisPermissionsResponse fromJSON(JSONObject json) {
        return new AerisPermissionsResponse(json);
    }

    public AerisPermissions getPermissions() {
        return permissions;
    }
}
