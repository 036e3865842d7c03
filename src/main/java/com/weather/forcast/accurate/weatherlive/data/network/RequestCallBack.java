/*
 * Receives either the raw response text or a failure message, together with the RequestApi tag of
 * the request.
 */
package com.weather.forcast.accurate.weatherlive.data.network;

public interface RequestCallBack {

    public void onSuccess(RequestApi requestApi, String response) ;

    public void onFailure(RequestApi requestApi, String message) ;
}
