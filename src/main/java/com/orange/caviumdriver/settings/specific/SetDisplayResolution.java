package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Display Resolution
 */
public class SetDisplayResolution {
    /**
     * Set TV Resolution command
     */
    private static final String SETTINGS_SET_DISPLAY_RESOLUTION = "setDisplayResolution";

    /**
     * Set TV Resolution parameters key
     */
    private static final String PARAM_RESOLUTION = "resolution";

    /**
     * Encoder of Set TV Resolution
     * @return JSONObject
     */
    public static JSONObject encode(CaviumTVResolution resolution) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_DISPLAY_RESOLUTION);

            JSONObject params = new JSONObject();
            // This sends the constant name, the same text GetDisplayResolution parses back with
            // valueOf, so renaming a constant affects both directions. A null resolution throws
            // NullPointerException.
            params.put(PARAM_RESOLUTION, resolution.name());
            command.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }
}
