/*
 * Builds the getWifiInfo request for the secure network settings service and turns its reply into
 * a WifiInfo. encode sends an empty argument object. decode unwraps the reply with the inherited
 * decodeMessage and reads each field, and only the code field is required.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_NETWORK;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.WifiInfo;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetWifiInfo extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_SSID = "ssid";
    private static final String KEY_BSSID = "bssid";
    private static final String KEY_FREQUENCY = "frequency";
    private static final String KEY_RSSI = "rssi";
    private static final String KEY_IP = "ip";
    private static final String KEY_MAC = "mac";
    private static final String KEY_MODE = "mode";

    @SneakyThrows
    public static JSONObject encode() {
        return encodeMessage(SERVICE_SECURE_SETTINGS_NETWORK, "getWifiInfo", new JSONObject());
    }

    public static WifiInfo decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        // getInt throws JSONException if code is missing or not numeric. The other fields fall
        // back to org.json defaults: an empty string for text and 0 for rssi.
        int code = msg.getInt(KEY_CODE);
        String ssid = msg.optString(KEY_SSID);
        String bssid = msg.optString(KEY_BSSID);
        // optDouble yields NaN when frequency is absent, so the boxed Float holds NaN rather than
        // null.
        Float frequency = (float) msg.optDouble(KEY_FREQUENCY);
        int rssi = msg.optInt(KEY_RSSI);
        String ip = msg.optString(KEY_IP);
        String mac = msg.optString(KEY_MAC);
        String mode = msg.optString(KEY_MODE);
        return new WifiInfo(code, ssid, bssid, frequency, rssi, ip, mac, mode);
    }
}
