// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

import com.weather.map.core.communication.parameter.Parameter;

/**
 * Several endpoint requests sent as one: the "batch" endpoint, with the endpoints in its requests
 * parameter, in the order they were set.
 */
public class AerisBatchRequest extends AerisRequest {
    private static final String BATCH = "batch";

    private Endpoint[] endpoints = new Endpoint[0];

    public AerisBatchRequest(String id, Parameter... parameters) {
        super(new Endpoint(BATCH), id, parameters);
    }

    public AerisBatchRequest(Action action, Parameter... parameters) {
        super(new Endpoint(BATCH), action, parameters);
    }

    public AerisBatchRequest(Parameter... parameters) {
        super(new Endpoint(BATCH), "", parameters);
    }

    public void setEndpoints(Endpoint[] endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * For example requests=/observations,/forecasts then the other parameters.
     */
    @Override
    protected String buildParameters() {
        StringBuilder sb = new StringBuilder("requests=");
        for (int i = 0; i < endpoints.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("/").append(endpoints[i].getCode());
        }
        return sb.append("&").append(super.buildParameters()).toString();
    }
}
