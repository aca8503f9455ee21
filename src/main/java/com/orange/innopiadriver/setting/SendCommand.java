/*
 * Encodes a Bluetooth sendCommand request with a command string and a target MAC address, and
 * decodes the reply into a SendCommandReply of code and state.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_BLUETOOTH;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.SendCommandReply;
import org.ocast.referencedriver.payload.CommandPayload;

public class SendCommand extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_CMD = "cmd";
    private static final String KEY_MAC = "mac";
    private static final String KEY_STATE = "state";

    @SneakyThrows
    public static JSONObject encode(String cmd, String mac) {
        JSONObject msg = new JSONObject();
        msg.put(KEY_CMD, cmd);
        // A null cmd or mac makes put drop that key, so the request then lacks the field.
        msg.put(KEY_MAC, mac);
        return encodeMessage(SERVICE_SECURE_SETTINGS_BLUETOOTH, "sendCommand", msg);
    }

    public static SendCommandReply decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        // Unlike the other decoders, this one does not throw when code is missing or non-numeric;
        // the code becomes -1. A missing state becomes an empty string.
        int code = msg.optInt(KEY_CODE,-1);
        String state = msg.optString(KEY_STATE);
        return new SendCommandReply(code, state);
    }
}
