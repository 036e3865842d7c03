// Stand-in for Fast Android Networking (com.androidnetworking): real GETs over HttpURLConnection.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Where requests start.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
