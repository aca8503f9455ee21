/*
 * Encodes a Bluetooth sendPinCode request carrying a PIN string, and reads the mandatory integer
 * result code from the reply.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_BLUETOOTH;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class SendPinCode extends CommandPayload {

    private static final String KEY_CODE = "code";

    @SneakyThrows
    public static JSONObject encode(String pinCode) {
        JSONObject msg = new JSONObject();
        // The PIN goes out under the same key, code, that decode reads the result from.
        msg.put(KEY_CODE, pinCode);
        return encodeMessage(SERVICE_SECURE_SETTINGS_BLUETOOTH, "sendPinCode", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
