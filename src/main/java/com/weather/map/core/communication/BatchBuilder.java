/*
 * Collects endpoints and shared parameters for one batched API call, then turns them into an
 * AerisBatchRequest whose constructor depends on whether an id, an action or neither was set.
 * Callers chain the add and with methods and finish with build. At least one addEndpoint call must
 * come before build, because only addEndpoint creates the endpoint list. The builder keeps its
 * lists after build, so later calls extend the same batch.
 */
package com.weather.map.core.communication;

import com.weather.map.core.communication.parameter.Parameter;

import java.util.ArrayList;
import java.util.List;

public class BatchBuilder {

    private List<Endpoint> endpoints;
    private List<Parameter> globalParameters;
    private String id;
    private Action action;

    private Endpoint[] convertEndpoints() {
        Endpoint[] e = new Endpoint[endpoints.size()];
        for(int i = 0; i < endpoints.size(); i++) {
            e[i] = endpoints.get(i);
        }
        return e;
    }

    /**
     * Returns null rather than an empty array when no global parameter was added, and that null is
     * passed straight to the batch request.
     */
    private Parameter[] convertParameters() {
        if(globalParameters == null) {
            return null;
        }
        Parameter[] p = new Parameter[globalParameters.size()];
        for(int i = 0; i < globalParameters.size(); i++) {
            p[i] = globalParameters.get(i);
        }
        return p;
    }

    public BatchBuilder addEndpoint(Endpoint endpoint) {
        if(endpoints == null) {
            endpoints = new ArrayList<>();
        }
        endpoints.add(endpoint);
        return this;
    }

    public BatchBuilder addGlobalParameter(Parameter parameter) {
        if(globalParameters == null) {
            globalParameters = new ArrayList<>();
        }
        globalParameters.add(parameter);
        return this;
    }

    /**
     * The id is used before the action, and the action before the endpoint-only form; since withId
     * and withAction clear each other, only the last one called counts.
     */
    public AerisRequest build() {
        AerisBatchRequest request;
        if(id != null) {
            //Use the ID
            request = new AerisBatchRequest(id, convertParameters());
        } else {
            if(action != null) {
                //If action is present, use action
                request = new AerisBatchRequest(action, convertParameters());
            } else {
                //No id or action, build from the endpoints
                request = new AerisBatchRequest(convertParameters());
            }
        }
        request.setEndpoints(convertEndpoints());
        return request;
    }

    public BatchBuilder withAction(Action action) {
        id = null;
        this.action = action;
        return this;
    }

    public BatchBuilder withId(String id) {
        this.id = id;
        action = null;
        return this;
    }

    public BatchBuilder addEndpoint(EndpointType endpoint) {
        if(endpoints == null) {
            endpoints = new ArrayList<>();
        }
        endpoints.add(new Endpoint(endpoint));
        return this;
    }

    public BatchBuilder addEndpoint(EndpointType endpoint, Action action) {
        if(endpoints == null) {
            endpoints = new ArrayList<>();
        }
        endpoints.add(new Endpoint(endpoint, action));
        return this;
    }

}
