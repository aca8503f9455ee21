// Stand-in for the cast SDK's reference settings message: {"service": S, "data": {"name": N, "params": P}}.
package org.ocast.referencedriver.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandPayload {

    public static JSONObject encodeMessage(String service, String name, JSONObject params) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("name", name);
        data.put("params", params);
        JSONObject message = new JSONObject();
        message.put("service", service);
        message.put("data", data);
        return message;
    }

    /** The "params" of a reply message, which carry its "code". */
    public static JSONObject decodeMessage(JSONObject message) throws JSONException {
        return message.getJSONObject("data").getJSONObject("params");
    }
}
