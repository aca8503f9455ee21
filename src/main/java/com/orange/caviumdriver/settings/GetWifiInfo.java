/*
 * Sends the same getNetworkInfo command as GetNetworkInfo but maps more of the reply into a
 * WifiInfo, with the status code mapped through CaviumReplyPayload.wrapStatusCode.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.WifiInfo;

public class GetWifiInfo {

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

    public static WifiInfo decode(Reply r) throws JSONException {
        JSONObject o = r.getReply();

        // mode is read into deviceName and essid into ssid. Missing strings become null, and a
        // missing or non-numeric signal becomes Integer.MIN_VALUE.
        String deviceName = o.optString("mode", null);
        String ssid = o.optString("essid", null);
        String macAddress = o.optString("mac", null);
        String ipAddress = o.optString("ip", null);
        int networkType = o.optInt("signal", Integer.MIN_VALUE);

        // The argument after ssid is always "", and the float argument is always 0.0F.
        return new WifiInfo(CaviumReplyPayload.wrapStatusCode(r.getStatus()), ssid, "", 0.0F, networkType, ipAddress, macAddress, deviceName);
    }
}
