package com.weather.forcast.accurate.weatherlive.data.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.io.UnsupportedEncodingException;

/**
 * A request whose body is handed on as text, tagged with the RequestApi it answers: success goes
 * to RequestCallBack.onSuccess, any error to onFailure, both with that tag. With
 * setBooleanDecrypt(true) the body is AES text that Utils.decrypt opens with the key given to
 * setKeyDecrypt.
 */
public class VolleyRequest<T> extends Request<T> {

    private final RequestApi mRequestApi;
    private final RequestCallBack mCallBack;
    private String mKeyDecrypt;
    private boolean isDecrypt;

    public VolleyRequest(int method, String url, RequestApi requestApi, RequestCallBack callBack) {
        super(method, url, error -> {
            if (callBack != null) {
                callBack.onFailure(requestApi, error.toString());
            }
        });
        this.mRequestApi = requestApi;
        this.mCallBack = callBack;
        setTag(requestApi);
    }

    public void setKeyDecrypt(String keyDecrypt) {
        this.mKeyDecrypt = keyDecrypt;
    }

    public void setBooleanDecrypt(boolean decrypt) {
        this.isDecrypt = decrypt;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        if (isDecrypt) {
            body = Utils.decrypt(body, mKeyDecrypt);
        }
        return Response.success((T) body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        if (mCallBack != null) {
            mCallBack.onSuccess(mRequestApi, (String) response);
        }
    }
}
