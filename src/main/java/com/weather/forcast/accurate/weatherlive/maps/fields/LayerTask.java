/*
 * Runs on an AsyncTask and fetches the permissible layers and the permissions from the given
 * AerisAmp in the background, keeping the results in its own fields.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

import android.os.AsyncTask;

import com.utility.DebugLog;
import com.weather.map.aeris.tiles.AerisAmp;
import com.weather.map.aeris.tiles.AerisAmpLayer;
import com.weather.map.aeris.tiles.AerisAmpOnGetLayersTaskCompleted;
import com.weather.map.core.model.AerisPermissions;

import java.util.ArrayList;

public class LayerTask extends AsyncTask<Void, Void, Void> {
    private AerisAmpOnGetLayersTaskCompleted listener;
    private ArrayList<AerisAmpLayer> m_permissibleLayers = new ArrayList<>();
    private AerisPermissions m_permissions;
    // AerisAmp
    private AerisAmp m_aerisAmp;

    public LayerTask(AerisAmp m_aerisAmp) {
        DebugLog.logd("Create LayerTask");
        this.m_aerisAmp = m_aerisAmp;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DebugLog.logd("doInBackground");
        // Both calls run off the main thread. The results replace the initial empty list and null
        // permissions.
        m_permissibleLayers = m_aerisAmp.getPermissibleLayers();
        m_permissions = m_aerisAmp.getPermissions(false);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DebugLog.logd("onPreExecute");
    }
}
