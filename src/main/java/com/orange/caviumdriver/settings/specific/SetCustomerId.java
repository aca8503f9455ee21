package com.orange.caviumdriver.settings.specific;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoder on Customer ID
 */
public class SetCustomerId {

    /**
     * Set customer ID command
     */
    private static final String SETTINGS_SET_CUSTOMER_ID = "setCustomerId";

    /**
     * Customer Id parameters key
     */
    private static final String PARAM_CUSTOMER_ID = "customerId";

    /**
     * Encoder of Set Customer ID
     *
     * @return JSONObject
     */
    public static JSONObject encode(String customerId) {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_SET_CUSTOMER_ID);

            JSONObject params = new JSONObject();
            // JSONObject.put with a null value removes the key instead of storing null, so a null
            // customerId sends empty params.
            params.put(PARAM_CUSTOMER_ID, customerId);
            command.put("params", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }
}
