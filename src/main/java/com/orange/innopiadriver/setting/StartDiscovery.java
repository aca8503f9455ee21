/*
 * Encodes a Bluetooth startDiscovery request with the profiles to search and an optional timeout,
 * and returns the mandatory integer code from the reply.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_BLUETOOTH;

import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class StartDiscovery extends CommandPayload {

    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_CODE = "code";

    @SneakyThrows
    public static JSONObject encode(List<String> profile, int timeout) {
        JSONObject msg = new JSONObject();
        // The timeout is sent only when it is positive. For example, 10 sends timeout 10 with the
        // profile array, while 0 or -1 sends the profile array alone.
        if (timeout > 0) {
            msg.put(KEY_TIMEOUT, timeout);
        }
        JSONArray array = new JSONArray();
        // profile must not be null, or this loop throws NullPointerException. An empty list still
        // sends an empty profile array.
        for (String elem : profile) {
            array.put(elem);
        }
        msg.put(KEY_PROFILE, array);
        return encodeMessage(SERVICE_SECURE_SETTINGS_BLUETOOTH, "startDiscovery", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
