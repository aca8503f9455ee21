/*
 * Builds the setWifi request, with essid and password nested under params, for
 * PrivateSettingsImpl.setAP.
 */
package com.orange.caviumdriver.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SetWifi {
    private static final String SETTINGS_SET_WIFI = "setWifi";
    private static final String PARAM_WIFI_ESSID = "essid";
    private static final String PARAM_WIFI_PASSWORD = "password";

    public static JSONObject encode(String ssid, String password) {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_SET_WIFI);
            JSONObject params = new JSONObject();
            params.put(PARAM_WIFI_ESSID, ssid);
            // The password is placed in the JSON as given; a null value drops the key.
            params.put(PARAM_WIFI_PASSWORD, password);
            root.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root;
    }
}
