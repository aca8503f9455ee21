/*
 * Encodes a getNetworkInfo command and decodes the reply's mac, ip and signal into a NetworkInfo,
 * along with the mapped status code.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.NetworkInfo;

public class GetNetworkInfo {

    private static final String SETTINGS_NETWORK_INFO = "getNetworkInfo";

    public static JSONObject encode() {

        JSONObject o = new JSONObject();
        try {
            o.put(CaviumReplyPayload.COMMAND, SETTINGS_NETWORK_INFO);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return o;
    }

    public static NetworkInfo decode(Reply r) throws JSONException {
        JSONObject o = r.getReply();

        // Every field is optional: mac and ip fall back to null. signal, passed on as the network
        // type, falls back to Integer.MIN_VALUE, which also results when the value is not numeric.
        String macAddress = o.optString("mac", null);
        String ipAddress = o.optString("ip", null);
        int networkType = o.optInt("signal", Integer.MIN_VALUE);

        return new NetworkInfo(CaviumReplyPayload.wrapStatusCode(r.getStatus()), ipAddress, macAddress, networkType);
    }
}
