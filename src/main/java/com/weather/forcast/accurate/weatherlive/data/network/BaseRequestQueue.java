package com.weather.forcast.accurate.weatherlive.data.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.weather.forcast.accurate.weatherlive.BaseApp;

/**
 * The app's one Volley queue, made on first use with the application context.
 */
public class BaseRequestQueue {

    private static BaseRequestQueue mInstance;
    private RequestQueue mRequestQueue;

    private BaseRequestQueue(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
    }

    public static synchronized BaseRequestQueue getInstance() {
        if (mInstance == null) {
            mInstance = new BaseRequestQueue(BaseApp.getAppContext());
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }

    /**
     * Empties the response cache, so the next requests go to the network.
     */
    public void clearCache() {
        mRequestQueue.getCache().clear();
    }
}
