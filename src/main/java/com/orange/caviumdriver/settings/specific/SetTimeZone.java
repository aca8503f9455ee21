/*
 * Builds the setTimeZone command as {"command":"setTimeZone","params":{"timeZone":tz}}, using the
 * key GetTimeZone.decode reads back; the string is passed on without any format check.
 */
package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Timezone
 */
public class SetTimeZone {

    /**
     * Set timezone command
     */
    private static final String SETTINGS_SET_TIMEZONE = "setTimeZone";

    /**
     * Timezone parameters key
     */
    private static final String PARAM_TIMEZONE = "timeZone";

    /**
     * Encoder of Set Timezone
     *
     * @return JSONObject
     */
    public static JSONObject encode(String timeZone) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_TIMEZONE);

            JSONObject params = new JSONObject();
            // A null timeZone removes the key under org.json, which leaves params empty.
            params.put(PARAM_TIMEZONE, timeZone);
            command.put("params", params);
        } catch (JSONException e) {
            // Wraps the checked JSONException so callers need no handler.
            throw new RuntimeException(e);
        }

        return command;
    }
}
