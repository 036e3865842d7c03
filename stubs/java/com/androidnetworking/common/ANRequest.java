// Stand-in for Fast Android Networking (com.androidnetworking): real GETs over HttpURLConnection.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One GET request. getAsString sends it on a background thread and answers the listener on the main
 * thread: onResponse with the body of a 2xx answer, else onError.
 */
public class ANRequest {
    private static final int TIMEOUT_MILLIS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });

    private final String mUrl;

    private ANRequest(String url) {
        mUrl = url;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                final String body = get();
                mainHandler.post(() -> listener.onResponse(body));
            } catch (final ANError error) {
                mainHandler.post(() -> listener.onError(error));
            }
        });
    }

    private String get() throws ANError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                return read(connection.getInputStream());
            }
            InputStream errorStream = connection.getErrorStream();
            throw new ANError("HTTP " + code, errorStream == null ? null : read(errorStream));
        } catch (IOException e) {
            throw new ANError("connectionError: " + e, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static class GetRequestBuilder {
        private final String mUrl;

        public GetRequestBuilder(String url) {
            mUrl = url;
        }

        /**
         * The priority is ignored in this stub, so requests run in the order they come, unlike
         * Fast Android Networking, which uses it to order requests waiting in its queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(mUrl);
        }
    }
}
