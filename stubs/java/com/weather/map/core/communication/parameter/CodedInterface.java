// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication.parameter;

/**
 * A value sent to the API by its code.
 */
public interface CodedInterface {

    String getCode();
}
