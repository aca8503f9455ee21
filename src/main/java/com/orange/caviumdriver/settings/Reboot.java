/*
 * Builds the parameterless rebootDongle request that PrivateSettingsImpl.reboot sends to the
 * settings domain.
 */
package com.orange.caviumdriver.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class Reboot {

    private static final String SETTINGS_REBOOT_DONGLE = "rebootDongle";

    public static JSONObject encode() {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_REBOOT_DONGLE);
        } catch (JSONException e) {
            // Wraps JSONException so callers need not handle a checked exception.
            throw new RuntimeException(e);
        }

        return root;
    }
}
