package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Language Preferences
 */
public class GetLanguagePreferences {
    /**
     * Get language preferences command
     */
    private static final String SETTINGS_GET_LANGUAGE_PREFERENCES = "getLanguagePreferences";

    /**
     * Encoder of Get Language Preferences
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_LANGUAGE_PREFERENCES);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Language Preferences
     * @param reply the {@link Reply} to decode.
     * @return {@link CaviumLanguagePreferencesInfo}
     * @throws JSONException
     */
    public static CaviumLanguagePreferencesInfo decode(Reply reply) throws JSONException {
        JSONObject json = reply.getReply();
        // Each field is read on its own, and a missing key gives an empty string for that field
        // only. A reply with just audio still decodes, with an empty subtitle.
        String audio = json.optString("audio");
        String subtitle = json.optString("subtitle");

        return new CaviumLanguagePreferencesInfo(audio, subtitle);
    }
}
