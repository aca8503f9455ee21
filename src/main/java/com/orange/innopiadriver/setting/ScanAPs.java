/*
 * Encodes a scanAPs request carrying a PIN for the secure network service, and decodes the reply
 * into an APListReply. The reply holds the mandatory code and one APInfo per entry of the optional
 * ap array. The reply layout here is the same one that APListReply consumers expect from a scan.
 */
package com.orange.innopiadriver.setting;

import static com.orange.innopiadriver.setting.PrivateSettingsImpl.SERVICE_SECURE_SETTINGS_NETWORK;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.APInfo;
import org.ocast.core.setting.APListReply;
import org.ocast.referencedriver.payload.CommandPayload;

public class ScanAPs extends CommandPayload {

    private static final String KEY_SSID = "ssid";
    private static final String KEY_BSSID = "bssid";
    private static final String KEY_FREQUENCY = "frequency";
    private static final String KEY_RSSI = "rssi";
    private static final String KEY_SECURITY = "security";
    private static final String KEY_CODE = "code";
    private static final String KEY_AP = "ap";

    @SneakyThrows
    public static JSONObject encode(int pinCode) {
        JSONObject msg = new JSONObject();
        msg.put("pinCode", pinCode);
        return encodeMessage(SERVICE_SECURE_SETTINGS_NETWORK, "scanAPs", msg);
    }

    public static APListReply decode(Reply reply) throws JSONException {
        JSONObject msg = decodeMessage(reply.getReply());
        int code = msg.getInt(KEY_CODE);
        List<APInfo> apList = new ArrayList<>();
        // optJSONArray returns null when ap is absent or not an array. In that case decode returns
        // the code with an empty list.
        JSONArray array = msg.optJSONArray(KEY_AP);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each entry needs ssid, bssid, frequency, rssi and security. If any one is
                // missing or has the wrong type, JSONException is thrown and no partial list is
                // returned.
                JSONObject apinfo = array.getJSONObject(i);
                apList.add(new APInfo(apinfo.getString(KEY_SSID),
                        apinfo.getString(KEY_BSSID),
                        (float) apinfo.getDouble(KEY_FREQUENCY),
                        apinfo.getInt(KEY_RSSI),
                        apinfo.getInt(KEY_SECURITY)));
            }
        }
        return new APListReply(code, apList);
    }
}
