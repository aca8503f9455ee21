package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Player Status
 */
public class GetPlayerStatusInfo {
    /**
     * Get Player Status command
     */
    private static final String SETTINGS_GET_PLAYER_STATUS = "status";

    /**
     * Encoder of Get Player Status
     *
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            // The command text is "status", unlike the get-prefixed names of the other settings
            // commands. The exact text is what gets sent.
            command.put("command", SETTINGS_GET_PLAYER_STATUS);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Player Status
     *
     * @param reply the {@link Reply} to decode.
     * @return Player Status
     * @throws JSONException
     */
    public static PlayerStatusInfo decode(Reply reply) throws JSONException {
        final JSONObject json = reply.getReply();
        // Missing fields give an empty state and 0 for the numbers, so a duration or position of 0
        // cannot be told apart from an absent one.
        final String state = json.optString("state");
        final int duration = json.optInt("duration");
        final int position = json.optInt("position");
        final int bitrate = json.optInt("bitrate");

        return new PlayerStatusInfo(state, duration, position, bitrate);
    }
}
