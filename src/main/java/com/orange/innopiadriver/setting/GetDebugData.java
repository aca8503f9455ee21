/*
 * Encodes the getDebugData command of the diagnostic secure settings service with empty
 * parameters. It decodes the reply into a DebugData holding the code and the data string.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.DebugData;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetDebugData extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_DATA = "data";

    public static JSONObject encode() {
        try {
            return encodeMessage("org.ocast.securesettings.diagnostic", "getDebugData", new JSONObject());
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static DebugData decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        // Both code and data are required; if either is missing, decode throws JSONException
        // instead of returning a partial result.
        int code = jsonObject.getInt(KEY_CODE);
        String data = jsonObject.getString(KEY_DATA);

        return new DebugData(code, data);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
