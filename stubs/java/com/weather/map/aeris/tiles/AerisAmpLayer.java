// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.aeris.tiles;

/**
 * A map layer of the tile service.
 */
public class AerisAmpLayer {
}
