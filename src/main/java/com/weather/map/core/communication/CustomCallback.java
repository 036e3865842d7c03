/*
 * Receives a raw response string together with its endpoint name.
 */
package com.weather.map.core.communication;

public interface CustomCallback {

    void onResult(String endpoint, String response);

}
