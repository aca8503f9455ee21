package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Information Monitor
 */
public class GetMonitorInfo {
    /**
     * Get Monitor Info command
     */
    private static final String SETTINGS_GET_MONITOR_INFO = "getMonitorInfo";

    /**
     * Encoder of Get Monitor Info
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_MONITOR_INFO);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Monitor Info
     * @param reply the {@link Reply} to decode.
     * @return Monitor Info
     * @throws JSONException
     */
    public static CaviumMonitorInfo decode(Reply reply) throws JSONException {
        // Nothing in the reply is required. Missing string fields become empty strings, and
        // missing or non-numeric int fields become 0. These opt lookups never throw, so they are
        // not the source of the declared JSONException.
        final JSONObject json = reply.getReply();
        final String manufacturerName = json.optString("manufacturerName");
        final String modelName = json.optString("modelName");
        final int productCode = json.optInt("productCode");
        final int serialNumber = json.optInt("serialNumber");
        final int weekOfMfg = json.optInt("weekOfMfg");
        final int yearOfMfg = json.optInt("yearOfMfg");

        return new CaviumMonitorInfo(manufacturerName, modelName, productCode, serialNumber, weekOfMfg, yearOfMfg);
    }
}
