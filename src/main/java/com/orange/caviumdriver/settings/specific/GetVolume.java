package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Volume
 */
public class GetVolume {
    /**
     * Get Volume command
     */
    private static final String SETTINGS_GET_VOLUME = "getVolume";

    /**
     * Encoder of Get Volume
     *
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_VOLUME);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Volume
     *
     * @param reply the {@link Reply} to decode.
     * @return {@link CaviumVolumeInfo}
     * @throws JSONException
     */
    public static CaviumVolumeInfo decode(Reply reply) throws JSONException {
        JSONObject json = reply.getReply();

        // -1 marks a missing or non-numeric volume, which keeps it distinct from a real level of
        // 0.
        int volume = json.optInt("volume", -1);
        // Mute has no such marker: absent and unmuted both read as false.
        boolean mute = json.optBoolean("mute", false);

        return new CaviumVolumeInfo(volume, mute);
    }
}
