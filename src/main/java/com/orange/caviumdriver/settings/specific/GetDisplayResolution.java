package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Display Resolution
 */
public class GetDisplayResolution {
    /**
     * Get TV Resolution command
     */
    private static final String SETTINGS_GET_DISPLAY_RESOLUTION = "getDisplayResolution";

    /**
     * Encoder of Get TV Resolution
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_DISPLAY_RESOLUTION);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get TV Resolution
     * @param reply the {@link Reply} to decode.
     * @return {@link CaviumTVResolution}
     * @throws JSONException
     */
    public static CaviumTVResolution decode(Reply reply) throws JSONException {
        final String resolutionName = reply.getReply().optString("resolution");
        CaviumTVResolution resolution;

        try {
            // valueOf needs an exact, case-sensitive match with a constant name, which is the text
            // SetDisplayResolution sends. Any other value maps to UNKNOWN, including the empty
            // string from a missing key.
            resolution = CaviumTVResolution.valueOf(resolutionName);
        } catch (IllegalArgumentException e) {
            resolution = CaviumTVResolution.UNKNOWN;
        }

        return resolution;
    }
}
