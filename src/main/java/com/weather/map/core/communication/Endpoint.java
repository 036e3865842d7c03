/*
 * Describes one entry of a batched request and renders it as a path: a type code or custom name,
 * then an action or id, then its own escaped query. An endpoint is either a known EndpointType or
 * a free custom name, and getEndpointType reports CUSTOM for the latter.
 */
package com.weather.map.core.communication;

import com.weather.map.core.communication.parameter.Parameter;

public class Endpoint {

    private final static String ESCAPED_QUESTIONM = "%3F";
    private final static String ESCAPED_APERSAND = "%26";

    private EndpointType endpoint;
    private String id;
    private Action action;
    private Parameter[] parameters;
    private String customEndpoint;

    public Endpoint(EndpointType endpoint, Action action) {
        this.action = action;
        this.endpoint = endpoint;
    }

    public Endpoint addAction(Action action) {
        this.action = action;
        return this;
    }

    public Endpoint addParameters(Parameter... parameters) {
        this.parameters = parameters;
        return this;
    }

    public String getCode() {
        StringBuilder sb = new StringBuilder();
        if(customEndpoint == null) {
            sb.append(endpoint.getCode());
        } else {
            sb.append(customEndpoint);
        }

        // An action other than NONE is used before the id, so the id appears only when no real
        // action is set. For example, new Endpoint(EndpointType.PLACES, "new york") gives
        // "places/new+york".
        if(action != null && action != Action.NONE) {
            sb.append("/");
            sb.append(action.getCode());
        } else if (id != null) {
            sb.append("/");
            sb.append(id);
        }
        
        if(parameters != null) {
            boolean firstParam = false;
            for(Parameter p : parameters) {
                // The first parameter follows an encoded '?' and each later one an encoded '&', so
                // this endpoint's query is not read as part of the enclosing URL's query.
                if(!firstParam) {
                    sb.append(ESCAPED_QUESTIONM);
                    firstParam = true;
                } else {
                    sb.append(ESCAPED_APERSAND);
                }
                sb.append(p.buildEscaped());
            }
        }
        return sb.toString();
    }

    public String getCustomName() {
        return customEndpoint;
    }

    public EndpointType getEndpointType() {
        return customEndpoint == null ? endpoint : EndpointType.CUSTOM;
    }

    public boolean hasNoAction() {
        return action == null;
    }

    public void setEndpointType(EndpointType endpoint) {
        this.endpoint = endpoint;
    }

    public Endpoint(EndpointType endpoint, String id) {
        this.id = id.replaceAll("\\s", "+");
        this.endpoint = endpoint;
    }

    public Endpoint(EndpointType endpoint) {
        this.endpoint = endpoint;
    }

    public Endpoint(String customEndpoint) {
        this.customEndpoint = customEndpoint;
    }

}
