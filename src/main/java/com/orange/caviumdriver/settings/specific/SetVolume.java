/*
 * Builds the setVolume command; for example encode(25) gives
 * {"command":"setVolume","params":{"volume":25}}.
 */
package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Volume
 */
public class SetVolume {

    /**
     * Set volume command
     */
    private static final String SETTINGS_SET_VOLUME = "setVolume";

    /**
     * Set volume parameters key
     */
    private static final String PARAM_VOLUME_LEVEL =  "volume";

    /**
     * Encoder of Set Volume
     *
     * @return JSONObject
     */
    public static JSONObject encode(int volumeLevel) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_VOLUME);

            JSONObject params = new JSONObject();
            // The level is sent unchanged with no range check; GetVolume reads the same "volume"
            // key and reports -1 when it is absent.
            params.put(PARAM_VOLUME_LEVEL, volumeLevel);
            command.put("params", params);
        } catch (JSONException e) {
            // Wraps the checked JSONException so encode needs no throws clause.
            throw new RuntimeException(e);
        }

        return command;
    }
}
