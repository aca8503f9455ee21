package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Get Timezone
 */
public class GetTimeZone {

    /**
     * Get Timezone command
     */
    private static final String SETTINGS_GET_TIMEZONE = "getTimeZone";

    /**
     * Encoder of Get Timezone
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_TIMEZONE);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Timezone
     *
     * @param reply the {@link Reply} to decode.
     * @return the Timezone
     * @throws JSONException
     */
    public static String decode(Reply reply) throws JSONException {
        // The time zone is passed through unparsed. A missing timeZone key gives an empty string,
        // so callers must handle that rather than null.
        return reply.getReply().optString("timeZone");
    }
}
