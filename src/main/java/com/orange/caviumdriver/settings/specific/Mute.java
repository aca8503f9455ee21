package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Mute
 */
public class Mute {
    /**
     * Mute command
     */
    private static final String SETTINGS_GET_MUTE = "mute";

    /**
     * Encoder of Get Mute
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            // Only the command is sent, with no params, so the request carries no target mute
            // state.
            command.put("command", SETTINGS_GET_MUTE);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Mute
     * @param reply the {@link Reply} to decode.
     * @return the mute state
     * @throws JSONException
     */
    public static Boolean decode(Reply reply) throws JSONException {
        // A missing mute key reads as false. The boxed result is never null.
        return reply.getReply().optBoolean("mute", false);
    }
}
