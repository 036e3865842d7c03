// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.model;

/**
 * What the client keys may use. The app reads nothing from it.
 */
public class AerisPermissions {
}
