// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.aeris.tiles;

import android.content.Context;

import com.weather.map.core.communication.PermissionsTask;
import com.weather.map.core.model.AerisPermissions;
import com.weather.map.core.model.AerisPermissionsResponse;

import java.util.ArrayList;

/**
 * The map layers of the tile service and the permissions that allow them. Both come from that
 * service, which is not here: the permissions request ends in an error, so there are no
 * permissions and no layer is permitted. Call from a worker thread.
 */
public class AerisAmp {
    private final Context context;
    private AerisPermissions permissions;

    public AerisAmp(Context context) {
        this.context = context.getApplicationContext();
    }

    public ArrayList<AerisAmpLayer> getPermissibleLayers() {
        return new ArrayList<>();
    }

    /**
     * Asks the service again when there are none yet or when forced; null while it cannot be
     * reached.
     */
    public AerisPermissions getPermissions(boolean forceRefresh) {
        if (permissions == null || forceRefresh) {
            AerisPermissionsResponse response = new PermissionsTask(context, null).executeSyncTask();
            permissions = response == null ? null : response.getPermissions();
        }
        return permissions;
    }
}
