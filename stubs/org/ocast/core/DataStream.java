// Stand-in for the cast SDK's base of the event streams an ApplicationController dispatches to.
package org.ocast.core;

import org.json.JSONObject;

public abstract class DataStream {

    private final String serviceName;

    protected DataStream(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    /** Gets the "data" object of each event whose "service" is this stream's service name. */
    public abstract void onMessage(JSONObject message);
}
