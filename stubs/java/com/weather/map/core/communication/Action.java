// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

/**
 * What a request asks of an endpoint. NONE asks nothing beyond the endpoint itself.
 */
public enum Action {
    NONE("");

    private final String code;

    Action(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
