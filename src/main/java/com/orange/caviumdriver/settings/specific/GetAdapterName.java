package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Get Adapter Name
 */
public class GetAdapterName {

    /**
     * Get Adapter Name command
     */
    private static final String SETTINGS_GET_ADAPTER_NAME = "getAdapterName";

    /**
     * Encoder of Get Adapter Name
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_ADAPTER_NAME);
        } catch (JSONException e) {
            // JSONObject.put only fails on a null key or a non-finite number, and neither can
            // occur here. The checked exception is rethrown unchecked so encode() declares
            // nothing.
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Adapter Name
     *
     * @param reply the {@link Reply} to decode.
     * @return the Adapter Name
     * @throws JSONException
     */
    public static String decode(Reply reply) throws JSONException {
        // A missing adapterName key gives an empty string, not null and not an exception.
        return reply.getReply().optString("adapterName");
    }
}
