// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication.parameter;

/**
 * One query parameter of a request, as name=value.
 */
public interface Parameter {

    String build();

    /**
     * The same, URL-encoded, for a parameter nested in a batch request's endpoint.
     */
    String buildEscaped();
}
