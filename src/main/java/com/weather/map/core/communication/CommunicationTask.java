/*
 * Base for the library's AsyncTask requests: it holds the caller's Context only weakly, shows and
 * hides an optional progress listener around the work, and supplies error-response factories.
 * Subclasses call super.doInBackground first for its context and debug checks, then run their
 * network call, and call super.onPostExecute last to release the context and the listener.
 * Cancellation is routed into onPostExecute with null, so subclass callbacks still run.
 */
package com.weather.map.core.communication;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.weather.map.core.model.AerisBatchResponse;
import com.weather.map.core.model.AerisResponse;

import java.lang.ref.WeakReference;

/**
 * Generic task to perform communication with the Aeris API.
 */
public abstract class CommunicationTask<T> extends AsyncTask<Void, Void, T> {

    protected WeakReference<Context> context;
    protected AerisProgressListener progressListener;
    protected AerisRequest request;

    protected CommunicationTask(Context context, AerisRequest request) {
        this.context = new WeakReference<>(context);
        this.request = request;
    }

    /**
     * Returns false when there is no active network, and otherwise whether that network is
     * connected.
     */
    public static boolean isOnline(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            return netInfo.isConnected();
        }
        return false;
    }

    protected T doInBackground(Void... arg0) {
        //Cancel if the context is gone
        if (context.get() == null) {
            cancel(true);
        }
        //If the library is in debug mode
        if(AerisEngine.getInstance().isDebugLogcatEnabled()) {
            request.withDebugOutput(true);
        }
        return null;
    }

    protected AerisResponse createErrorResponse() {
        return AerisResponse.createObjectWithError("UNKNOWN", "An unknown error has occurred");
    }

    /**
     * Runs the work on the calling thread. onPreExecute and onPostExecute are not called here, so
     * no progress is shown and no callback fires.
     */
    public T executeSyncTask() {
        return doInBackground();
    }

    @Override
    protected void onCancelled() {
        onPostExecute(null);
    }

    @Override
    protected void onPostExecute(T response) {
        if (context != null) {
            context.clear();
            if (progressListener != null) {
                progressListener.hideProgress();
                // Nulling the listener keeps the finished task from holding on to it.
                progressListener = null;
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (progressListener != null) {
            progressListener.showProgress();
        }
    }

    public CommunicationTask<T> withProgress(AerisProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    protected AerisBatchResponse createBatchErrorResponse() {
        return AerisBatchResponse.createObjectWithError("UNKNOWN", "An unknown error has occurred");
    }
}
