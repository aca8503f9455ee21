/*
 * Pairs the command with its reply: encode builds the message with the inherited encodeMessage,
 * and decode unwraps a reply with decodeMessage and returns its "code" field.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_BLUETOOTH;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

/**
 * Sends "stopDiscovery" with an empty body to the bluetooth settings service.
 */
public class StopDiscovery extends CommandPayload {

    private static final String KEY_CODE = "code";

    /**
     * Lets a checked exception from building the message leave encode without being declared.
     */
    @SneakyThrows
    public static JSONObject encode() {
        return encodeMessage(SERVICE_SECURE_SETTINGS_BLUETOOTH, "stopDiscovery", new JSONObject());
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        // Throws JSONException when the code is missing or not a number.
        return msg.getInt(KEY_CODE);
    }
}
