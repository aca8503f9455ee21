/*
 * Builds the setAdapterName request that carries a new device name.
 * PrivateSettingsImpl.setDeviceName sends it.
 */
package com.orange.caviumdriver.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class SetDeviceName {

    private static final String SETTINGS_SET_ADAPTER_NAME = "setAdapterName";
    private static final String PARAM_ADAPTER_NAME = "adapterName";

    public static JSONObject encode(String deviceName) {
        final JSONObject root = new JSONObject();
        try {
            root.put("command", SETTINGS_SET_ADAPTER_NAME);
            JSONObject params = new JSONObject();
            // The name is nested under params as adapterName; a null name drops the key.
            params.put(PARAM_ADAPTER_NAME, deviceName);
            root.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return root;
    }
}
