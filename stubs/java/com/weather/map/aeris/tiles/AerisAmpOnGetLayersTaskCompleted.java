// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.aeris.tiles;

import com.weather.map.core.model.AerisPermissions;

import java.util.ArrayList;

/**
 * Told when the permitted layers and the permissions have been read.
 */
public interface AerisAmpOnGetLayersTaskCompleted {

    void onAerisAmpGetLayersTaskCompleted(ArrayList<AerisAmpLayer> permissibleLayers, AerisPermissions permissions);
}
