/*
 * Event in the comms domain built from a params object through the parent constructor, with
 * sendMessageToApp as its event name. isValid accepts any object that has a service key.
 */
package com.orange.caviumdriver.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload extends GlobalEventPayload {

    private static final String SERVICE = "service";
    private static final String SEND_MESSAGETOAPP = "sendMessageToApp";
    private static final String COMMS = "comms";

    public EventPayload(JSONObject data) {

        super(COMMS, data, SEND_MESSAGETOAPP);
    }

    public static boolean isValid(JSONObject o) {

        try { return o.has(SERVICE);

        } catch (JSONException e) {
            return false;
        }
    }
}
