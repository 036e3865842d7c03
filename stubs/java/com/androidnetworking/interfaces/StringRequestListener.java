// Stand-in for Fast Android Networking (com.androidnetworking): the answer to getAsString.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Hears, on the main thread, either the body of the answer or the error.
 */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
