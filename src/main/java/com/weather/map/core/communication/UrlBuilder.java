/*
 * Holds the client id and secret that request URLs carry, taken from the AerisEngine singleton or
 * from constructor arguments. getOAuth formats them; for example, id "abc" and secret "xyz" give
 * "client_id=abc&client_secret=xyz".
 */
package com.weather.map.core.communication;

import java.util.Locale;

public abstract class UrlBuilder {

    private static final String CLIENT = "client_id=%s&client_secret=%s";

    protected String clientId;
    protected String clientSecret;

    public UrlBuilder() {
        AerisEngine engine = AerisEngine.getInstance();

        clientId = engine.getClientId();
        clientSecret = engine.getClientSecret();
        engine.getAppId();
    }

    public String getOAuth() {
        return String.format(Locale.ENGLISH, CLIENT, clientId, clientSecret);
    }

    public UrlBuilder(String id, String siteKey, String appId) {
        this.clientId = id;
        this.clientSecret = siteKey;
    }

    public abstract String build();
}
