/*
 * Encodes the getAPList command of the network secure settings service and decodes its reply into
 * an APListReply. The reply code is required. Each object in the optional ap array becomes one
 * APInfo, kept in array order.
 */
package com.orange.innopiadriver.setting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.APInfo;
import org.ocast.core.setting.APListReply;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetAPList extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_AP = "ap";
    private static final String KEY_SSID = "ssid";
    private static final String KEY_BSSID = "bssid";
    private static final String KEY_FREQUENCY = "frequency";
    private static final String KEY_RSSI = "rssi";
    private static final String KEY_SECURITY = "security";

    public static JSONObject encode() {
        try {
            return encodeMessage("org.ocast.securesettings.network", "getAPList", new JSONObject());
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static APListReply decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        int code = jsonObject.getInt(KEY_CODE);

        List<APInfo> aps = new ArrayList<>();

        // A missing or non-array ap field yields an empty list rather than an error, so a reply
        // holding only a code decodes to zero access points.
        JSONArray jsonArray = jsonObject.optJSONArray(KEY_AP);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry must be an object with ssid, bssid, frequency, rssi and security. One
                // bad entry makes the whole decode throw, and no partial list is returned.
                JSONObject innerJSONObject = jsonArray.getJSONObject(i);
                String ssid = innerJSONObject.getString(KEY_SSID);
                String bssid = innerJSONObject.getString(KEY_BSSID);
                // frequency is read as a double and narrowed to float, so a value such as 2412
                // becomes 2412.0f. rssi and security are read as ints.
                float frequency = (float)innerJSONObject.getDouble(KEY_FREQUENCY);
                int rssi = innerJSONObject.getInt(KEY_RSSI);
                int security = innerJSONObject.getInt(KEY_SECURITY);
                aps.add(new APInfo(ssid, bssid, frequency, rssi, security));
            }
        }

        return new APListReply(code, aps);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
