/*
 * Encodes a pbWPS request that carries the caller's PIN under pinCode for the secure network
 * service, and reads the integer result code back from the reply.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_NETWORK;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class PbWPS extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_PIN_CODE = "pinCode";

    @SneakyThrows
    public static JSONObject encode(int pinCode) {
        JSONObject msg = new JSONObject();
        msg.put(KEY_PIN_CODE, pinCode);
        return encodeMessage(SERVICE_SECURE_SETTINGS_NETWORK, "pbWPS", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        // getInt makes code mandatory. A reply without it throws JSONException, which
        // PrivateSettingsImpl rethrows unchecked.
        return msg.getInt(KEY_CODE);
    }
}
