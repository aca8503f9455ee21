package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Standby Time
 */
public class SetStandByTime {

    /**
     * Set standby time command
     */
    private static final String SETTINGS_SET_STANDBY_TIME = "setStandByTime";

    /**
     * Standby time parameters key
     */
    private static final String PARAM_STANDBY_TIME = "StandByTime";

    /**
     * Encoder of Set Standby Time
     *
     * @return JSONObject
     */
    public static JSONObject encode(int standByTime) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_STANDBY_TIME);

            JSONObject params = new JSONObject();
            // The key is "StandByTime" with a leading capital, unlike the other params keys. JSON
            // keys are case-sensitive, so changing its case sends a different key. The value's
            // range is not checked.
            params.put(PARAM_STANDBY_TIME, standByTime);
            command.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }
}
