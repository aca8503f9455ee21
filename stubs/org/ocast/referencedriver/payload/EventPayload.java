// Stand-in for the cast SDK's reference event: an envelope of type "event".
package org.ocast.referencedriver.payload;

import org.json.JSONObject;
import org.ocast.core.DriverEvent;

public class EventPayload implements DriverEvent {

    private final Payload payload;

    public EventPayload(Payload payload) {
        this.payload = payload;
    }

    public String getService() {
        return payload.getMessage().optString("service");
    }

    @Override
    public String getDomain() {
        return payload.getSrc();
    }

    /** The message {"service": S, "data": {"name": N, "params": P}}. */
    @Override
    public JSONObject getData() {
        return payload.getMessage();
    }
}
