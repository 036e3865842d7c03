/*
 * Receives the parsed result of a batched API call.
 */
package com.weather.map.core.communication;

import com.weather.map.core.model.AerisBatchResponse;

public interface BatchCallback {

    void onBatchResponse(AerisBatchResponse response);
}
