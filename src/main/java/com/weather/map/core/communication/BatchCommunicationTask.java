/*
 * Runs one batched API request in the background and hands the parsed AerisBatchResponse to a
 * BatchCallback. Without a network it parses a locally built error JSON instead of calling the
 * API. A null result is replaced by a generic batch error response, so the callback is still
 * called in that case.
 */
package com.weather.map.core.communication;

import android.content.Context;

import com.weather.map.core.model.AerisBatchResponse;
import com.weather.map.core.model.AerisResponse;
import com.weather.map.core.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task for batched communication with the AERIS API.
 */
public class BatchCommunicationTask extends CommunicationTask<AerisBatchResponse> {

    protected BatchCallback callback;

    public BatchCommunicationTask(Context context, BatchCallback callback, AerisRequest request) {
        super(context, request);
        this.callback = callback;
    }

    public BatchCommunicationTask(Context context, AerisRequest request) {
        super(context, request);
    }

    @Override
    protected AerisBatchResponse doInBackground(Void... arg0) {
        // Lets the base class cancel when the context is gone and turn on debug output before the
        // request is sent.
        super.doInBackground(arg0);
        JSONObject json = null;
        Context ctx = context.get();
        if (ctx == null) {
            return null;
        }
        if (isOnline(ctx)) {
            json = NetworkUtils.getJSONZipped(request, request.isDebug());
        } else {
            String errorResponse = AerisResponse.createWithError("NO NETWORK", "No Mobile or wifi connection is available");
            try {
                json = new JSONObject(errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return AerisBatchResponse.fromJSON(json);
    }

    @Override
    protected void onPostExecute(AerisBatchResponse response) {
        //Callback was initialized correctly and is not null
        if (callback != null) {
            if (response != null) {
                callback.onBatchResponse(response);
            } else {
                callback.onBatchResponse(createBatchErrorResponse());
            }
            // Dropping the reference lets the caller be garbage-collected and stops a second
            // delivery.
            callback = null;
        }

        super.onPostExecute(response);
    }
}
