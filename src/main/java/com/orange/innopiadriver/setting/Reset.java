/*
 * Builds the reset request for the secure device settings service with an empty argument object,
 * and returns the integer code from its reply. A missing code throws JSONException.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_DEVICE;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class Reset extends CommandPayload {

    private static final String KEY_CODE = "code";

    @SneakyThrows
    public static JSONObject encode() {
        return encodeMessage(SERVICE_SECURE_SETTINGS_DEVICE, "reset", new JSONObject());
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
