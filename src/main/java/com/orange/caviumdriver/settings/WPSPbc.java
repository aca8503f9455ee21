/*
 * Builds the parameterless wpsPbc request that PrivateSettingsImpl.pbWPS sends.
 */
package com.orange.caviumdriver.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class WPSPbc {
    private static final String SETTINGS_WPS = "wpsPbc";

    public static JSONObject encode() {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_WPS);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root;
    }
}
