package com.weather.map.core.communication;

import android.content.Context;

import com.weather.map.core.model.AerisPermissionsResponse;
import com.weather.map.core.model.AerisResponse;
import com.weather.map.core.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsible for obtaining the permissions from the API.
 */
public class PermissionsTask extends CommunicationTask<AerisPermissionsResponse> {

    private PermissionsCallback callback;

    public PermissionsTask(Context context, PermissionsCallback callback) {
        // Permission requests always produce debug output, whatever the engine setting.
        super(context, new AerisPermissionsRequest().withDebugOutput(true));
        this.callback = callback;
    }

    @Override
    protected AerisPermissionsResponse doInBackground(Void... params) {
        super.doInBackground(params);
        AerisPermissionsResponse response = null;
        // This checks the Context the reference holder points to, read once.
        Context ctx = context != null ? context.get() : null;
        if (ctx != null) {
            JSONObject json = null;
            if (isOnline(ctx)) {
                json = NetworkUtils.getJSONZipped(request, request.isDebug());
            } else {
                // Being offline becomes a "NO NETWORK" error response parsed like a normal one. A
                // parse failure leaves json null.
                String errorResponse = AerisResponse.createWithError("NO NETWORK", "No Mobile or wifi connection is available");
                try {
                    json = new JSONObject(errorResponse);
                } catch (JSONException e) {
                }
            }
            response = AerisPermissionsResponse.fromJSON(json);
        }
        return response;
    }

    @Override
    protected void onPostExecute(AerisPermissionsResponse response) {

        if (callback != null) {
            // Unlike the batch task, a null response is dropped and the callback is not called.
            if (response != null) {
                callback.onPermissionsObtained(response);
            }
            // Cleared so the callback fires at most once and is not retained.
            callback = null;
        }

        super.onPostExecute(response);
    }

    /**
     * Interface to be implemented in order to receive a callback that the permission objects are in place.
     */
    public interface PermissionsCallback {

        /**
         * Method that is called when the permissions have been obtained.
         * @param response - Filled response with permission information.
         */
        void onPermissionsObtained(AerisPermissionsResponse response);

    }

}
