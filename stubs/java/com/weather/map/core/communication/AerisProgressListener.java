// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

/**
 * Shows progress while a request runs.
 */
public interface AerisProgressListener {

    void showProgress();

    void hideProgress();
}
