package com.weather.map.core.communication;

import com.weather.map.core.communication.parameter.ClientIdParameter;
import com.weather.map.core.communication.parameter.ClientSecretParameter;
import com.weather.map.core.communication.parameter.Parameter;

/**
 * Aeris request is a representation of the API call parameters.
 * NOTE: In order to support proper build up of the URL, the Request should contain either:
 * - Endpoint, Action and parameters
 * OR
 * - Endpoint, Path and parameters
 * where these are not mixed. If an action is set, the path is ignored in the url build up.
 */
public class AerisRequest extends UrlBuilder {

    protected Double latitude;
    protected Double longitude;
    protected boolean debug = false;
    protected boolean secureAccess = false;
    protected Endpoint endpoint;
    protected Action action;
    protected Parameter[] parameters;
    //The path can be used if there is no support in the library for the desired request.
    protected String path;

    protected AerisRequest() { }

    /**
     * Builds the query string. Caller parameters come first, each followed by "&". The client id
     * and secret go last, so the result never ends in "&". With parameters a and b it reads "a&b&"
     * plus the id and secret pair. With null or no parameters only the credentials remain.
     */
    protected String buildParameters() {
        StringBuilder sb = new StringBuilder();
        if(parameters != null) {
            for (Parameter p : parameters) {
                sb.append(p.build()).append("&");
            }
        }
        sb.append(new ClientIdParameter(super.clientId).build()).append("&")
                .append(new ClientSecretParameter(super.clientSecret).build());
        return sb.toString();
    }

    /**
     * Joins the base URL, the endpoint code and "/", then either the action code or, when action
     * is null, the path, then "?" and the query. The endpoint must be non-null because its code is
     * always read.
     */
    @Override
    public String build() {
        StringBuilder sb = new StringBuilder();
        if (secureAccess) {
            sb.append(Aeris.BASE_SECURE_URL);
        } else {
            sb.append(Aeris.BASE_SECURE_URL);
        }
        sb.append(endpoint.getCode());
        sb.append("/");
        if(action == null) {
            //If action is null, the path is used
            sb.append(path);
        } else {
            //If action is not null, the action code is added to the path
            sb.append(action.getCode());
        }
        sb.append("?")
            .append(buildParameters());
        return sb.toString();
    }

    /**
     * Only requests that assign latitude can answer. Otherwise this throws instead of returning 0.
     */
    public double getLat() throws UnsupportedOperationException {
        if(latitude == null) {
            throw new UnsupportedOperationException("Lat is not included in this request.");
        }
        return latitude;
    }

    /**
     * Only requests that assign longitude can answer. Otherwise this throws instead of returning
     * 0.
     */
    public double getLongitude() throws UnsupportedOperationException {
        if(longitude == null) {
            throw new UnsupportedOperationException("Longitude is not included in this request.");
        }
        return longitude;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSecureAccess() {
        return secureAccess;
    }

    /**
     * Returns this so calls can be chained. CommunicationTask also turns debug on whenever logcat
     * debugging is enabled in the engine.
     */
    public AerisRequest withDebugOutput(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AerisRequest withSecureAccess(boolean secureAccess) {
        this.secureAccess = secureAccess;
        return this;
    }

    /**
     * Constructor for an action based request.
     * @param endpoint The endpoint of the request.
     * @param action The action that should be performed by the API.
     * @param parameters The set of parameters to send to the API to provide further input.
     */
    public AerisRequest(Endpoint endpoint, Action action, Parameter ...parameters) {
        // A null endpoint skips the check, but build() still needs an endpoint.
        if((endpoint != null) && (!endpoint.getEndpointType().isActionSupported(action))) {
            throw new UnsupportedOperationException(String.format("This action (%s) is not supported by the endpoint (%s)",
                    action.name(),endpoint.getEndpointType().name()));
        }
        this.endpoint = endpoint;
        this.action = action;
        this.parameters = parameters;
    }

    /**
     * Constructor for a path based request.
     * @param endpoint The endpoint of the request.
     * @param path The path for the web service.
     * @param parameters A list of parameters to provide further input for the request.
     */
    public AerisRequest(Endpoint endpoint, String path, Parameter ...parameters) {
        this.endpoint = endpoint;
        // The path must not be null. Whitespace becomes "+" so the path fits in the URL, e.g. "new
        // york" becomes "new+york".
        this.path = path.replaceAll("\\s", "+");
        this.parameters = parameters;
    }

    /**
     * Constructor for a path based request.
     * @param id - The client id.
     * @param siteKey - The client secret.
     * @param appId - The app id.
     * @param endpoint The endpoint of the request.
     * @param path The path for the web service.
     * @param parameters A list of parameters to provide further input for the request.
     */
    public AerisRequest(String id, String siteKey, String appId, Endpoint endpoint, String path,
                        Parameter ...parameters){
        // Credentials come from the caller instead of the engine. appId is accepted but not kept.
        super(id,siteKey,appId);
        this.endpoint = endpoint;
        this.path = path.replaceAll("\\s", "+");
        this.parameters = parameters;
    }

    /**
     * Constructor for an action based request.
     * @param id - The client id.
     * @param siteKey - The client secret.
     * @param appId - The app id.
     * @param endpoint The endpoint of the request.
     * @param action The action that should be performed by the API.
     * @param parameters The set of parameters to send to the API to provide further input.
     */
    public AerisRequest(String id, String siteKey, String appId, Endpoint endpoint, Action action, Parameter ...parameters){
        super(id,siteKey,appId);
        // Unlike the other action constructor, the endpoint must not be null here.
        if(!endpoint.getEndpointType().isActionSupported(action)){
            throw new UnsupportedOperationException(String.format("This action (%s) is not supported by the endpoint (%s)",
                    action.name(),endpoint.getEndpointType().name()));
        }
        this.endpoint = endpoint;
        this.action = action;
        this.parameters = parameters;
    }
}
