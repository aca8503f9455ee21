/*
 * Builds a getBoardInfo command body, then turns the reply into a DeviceId. The DeviceId holds the
 * mapped status code and the serial number. encode returns only the command key; class and
 * sequence are added by whoever wraps it.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;
import com.orange.caviumdriver.payload.CommandPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.DeviceId;

public class GetDeviceID {

    private static final String SETTINGS_GET_BOARD_INFO = "getBoardInfo";

    public static JSONObject encode() {

        JSONObject o = new JSONObject();
        try {
            o.put(CommandPayload.COMMAND, SETTINGS_GET_BOARD_INFO);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return o;
    }

    public static DeviceId decode(Reply r) throws JSONException {

        JSONObject o = r.getReply();
        // serialNumber is required, and its absence throws JSONException.
        String serialNumber = o.getString("serialNumber");

        // Status text "ok" in any case becomes SUCCESS, and all other text becomes INTERNAL_ERROR.
        return new DeviceId(CaviumReplyPayload.wrapStatusCode(r.getStatus()), serialNumber);
    }
}
