/*
 * Encodes the filterServices command of the device secure settings service, which carries a single
 * enable flag. From the reply it reads back only the integer code.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.referencedriver.payload.CommandPayload;

public class FilterServices extends CommandPayload {

    private static final String KEY_ENABLE = "enable";
    private static final String KEY_CODE = "code";

    /**
     * Unlike most encoders here, this method declares JSONException and leaves it to the caller.
     */
    public static JSONObject encode(Boolean enable) throws JSONException {
        JSONObject parameters=new JSONObject();
        parameters.put(KEY_ENABLE,enable);

        return encodeMessage("org.ocast.securesettings.device", "filterServices", parameters);
    }

    public static Integer decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());
        // The reply's code is required; the int is autoboxed into the Integer result.
        return jsonObject.getInt(KEY_CODE);
    }
}
