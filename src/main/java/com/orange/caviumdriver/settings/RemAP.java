/*
 * Builds the removeWifi request, nesting the network name under params as essid.
 */
package com.orange.caviumdriver.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class RemAP {

    private static final String SETTINGS_REMOVE_WIFI = "removeWifi";
    private static final String PARAM_WIFI_ESSID = "essid";

    public static JSONObject encode(String ssid) {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_REMOVE_WIFI);
            JSONObject params = new JSONObject();
            // A null ssid makes put drop the key rather than fail, so the request still goes out.
            params.put(PARAM_WIFI_ESSID, ssid);
            root.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root;
    }
}
