/*
 * Encodes a setName request carrying the new device name for the secure device service, and
 * returns the mandatory integer code from the reply.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_DEVICE;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class SetDeviceName extends CommandPayload {

    private static final String KEY_NAME = "name";
    private static final String KEY_CODE = "code";

    public static JSONObject encode(String name) throws JSONException {
        JSONObject msg = new JSONObject();
        msg.put(KEY_NAME, name);
        return encodeMessage(SERVICE_SECURE_SETTINGS_DEVICE, "setName", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
