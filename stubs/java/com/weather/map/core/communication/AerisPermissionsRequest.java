// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

/**
 * Asks which data and map layers the client keys allow.
 */
public class AerisPermissionsRequest extends AerisRequest {

    public AerisPermissionsRequest() {
        super();
        endpoint = new Endpoint(EndpointType.PERMISSIONS);
        path = "permissions";
    }
}
