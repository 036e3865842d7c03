// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication.parameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The client_secret parameter.
 */
public class ClientSecretParameter implements Parameter {
    private final String secret;

    public ClientSecretParameter(String secret) {
        this.secret = secret;
    }

    @Override
    public String build() {
        return "client_secret=" + secret;
    }

    @Override
    public String buildEscaped() {
        try {
            return URLEncoder.encode(build(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
