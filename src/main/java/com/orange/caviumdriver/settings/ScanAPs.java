/*
 * Encodes the scanWifi request and decodes its reply into an APListReply. Each entry of the reply
 * array becomes one APInfo, and the reply status is wrapped into an integer code.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.APInfo;
import org.ocast.core.setting.APListReply;

public class ScanAPs {

    private static final String SETTINGS_SCAN_WIFI = "scanWifi";

    public static JSONObject encode() {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_SCAN_WIFI);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root;
    }

    public static APListReply decode(Reply rep) throws JSONException {
        List<APInfo> result = new ArrayList<>();
        // A missing reply key or a non-array value throws JSONException, which the caller
        // rethrows; an empty array gives an empty list.
        JSONArray reply = rep.getReply().getJSONArray("reply");
        for (int i = 0; i < reply.length(); i++) {
            JSONObject jobj = reply.getJSONObject(i);
            String ssid = jobj.getString("SSID");
            int signal = jobj.getInt("signal");
            // flags come as a hexadecimal string such as "0x..."
            int security = Integer.parseInt(jobj.getString("flags").replace("0x", ""), 16);
            // The second and third APInfo fields are fixed at N/A and 0, since only SSID, signal
            // and flags are read from each entry.
            result.add(new APInfo(ssid, "N/A", 0, signal, security));
        }

        // The wrapped status travels alongside the list.
        return new APListReply(CaviumReplyPayload.wrapStatusCode(rep.getStatus()), result);
    }
}
