/*
 * Encodes a setAP request for the secure network service with SSID, password, optional BSSID,
 * security type and PIN, and returns the integer result code from the reply.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_NETWORK;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class SetAP extends CommandPayload {

    private static final String KEY_SSID = "ssid";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SECURITY = "security";
    private static final String KEY_PIN_CODE = "pinCode";
    private static final String KEY_BSSID = "bssid";
    private static final String KEY_CODE = "code";

    @SneakyThrows
    public static JSONObject encode(String ssid, String password, String bssid, int security, int pincode) {
        JSONObject msg = new JSONObject();
        msg.put(KEY_SSID, ssid);
        msg.put(KEY_PASSWORD, password);
        // bssid is the only field guarded here. ssid and password are put unconditionally, but
        // org.json's put still drops any key whose value is null.
        if (bssid != null) {
            msg.put(KEY_BSSID, bssid);
        }
        // security and pincode are primitives, so they are always present in the request. A value
        // of 0 is sent as 0, not omitted.
        msg.put(KEY_SECURITY, security);
        msg.put(KEY_PIN_CODE, pincode);
        return encodeMessage(SERVICE_SECURE_SETTINGS_NETWORK, "setAP", msg);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        return msg.getInt(KEY_CODE);
    }
}
