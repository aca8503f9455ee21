/*
 * Builds the setLanguagePreferences command; for example encode(a, s) gives
 * {"command":"setLanguagePreferences","params":{"audio":a,"subtitle":s}}.
 */
package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Language Preferences
 */
public class SetLanguagePreferences {

    /**
     * Set language preferences command
     */
    private static final String SETTINGS_SET_LANGUAGE_PREFERENCES = "setLanguagePreferences";

    /**
     * Set language preferences parameters key
     */
    private static final String PARAM_AUDIO = "audio";
    /**
     * This is the same key GetLanguagePreferences.decode reads, so a value set here is read back
     * under the identical name.
     */
    private static final String PARAM_SUBTITLE =  "subtitle";

    /**
     * Encoder of Set Language Preferences
     *
     * @return JSONObject
     */
    public static JSONObject encode(String audio, String subTitle) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_LANGUAGE_PREFERENCES);

            JSONObject params = new JSONObject();
            // With org.json, putting a null value removes the key, so a null audio or subtitle is
            // left out of params rather than sent as null.
            params.put(PARAM_AUDIO, audio);
            params.put(PARAM_SUBTITLE, subTitle);
            command.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }
}
