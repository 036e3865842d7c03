// Stand-in for Fast Android Networking (com.androidnetworking): why a request failed.
package com.androidnetworking.error;

/**
 * A failed request: what went wrong, and the body of an error answer (null when no answer came).
 */
public class ANError extends Exception {
    private final String mErrorDetail;
    private final String mErrorBody;

    public ANError(String errorDetail, String errorBody) {
        super(errorDetail);
        mErrorDetail = errorDetail;
        mErrorBody = errorBody;
    }

    public String getErrorDetail() {
        return mErrorDetail;
    }

    public String getErrorBody() {
        return mErrorBody;
    }
}
