package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Audio Mode
 */
public class SetAudioMode {

    /**
     * Set Audio mode command
     */
    private static final String SETTINGS_SET_AUDIO_MODE = "setAudioMode";

    /**
     * Audio Mode parameters key
     */
    private static final String PARAM_AUDIO_MODE = "audioMode";

    /**
     * Encoder of Set Audio Mode
     *
     * @return JSONObject
     */
    public static JSONObject encode(AudioMode audioMode) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_AUDIO_MODE);

            JSONObject params = new JSONObject();
            // The enum constant name is the value sent, so renaming a constant changes the
            // request. A null audioMode throws NullPointerException, which this catch does not
            // handle.
            params.put(PARAM_AUDIO_MODE, audioMode.name());
            command.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }
}
