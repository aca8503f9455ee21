/*
 * Encodes a remAP request naming the SSID to remove for the secure network service, and reads back
 * the mandatory integer result code.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_NETWORK;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class RemAP extends CommandPayload {

    private static final String KEY_SSID = "ssid";
    private static final String KEY_CODE = "code";

    @SneakyThrows
    public static JSONObject encode(String ssid) {
        JSONObject msg = new JSONObject();
        // org.json's put removes the key when the value is null, so a null ssid sends a request
        // with no ssid field.
        msg.put(KEY_SSID, ssid);
        return encodeMessage(SERVICE_SECURE_SETTINGS_NETWORK, "remAP", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
