// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication.parameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The client_id parameter.
 */
public class ClientIdParameter implements Parameter {
    private final String id;

    public ClientIdParameter(String id) {
        this.id = id;
    }

    @Override
    public String build() {
        return "client_id=" + id;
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
