/*
 * Encodes the checkStick diagnostic command with an integer op parameter. It decodes the reply
 * into a CheckStickReply built from the code and reason fields.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.CheckStickReply;
import org.ocast.referencedriver.payload.CommandPayload;

public class CheckStick extends CommandPayload {

    private static final String KEY_OP = "op";
    private static final String KEY_CODE = "code";
    private static final String KEY_REASON = "reason";

    public static JSONObject encode(int op) {
        try {
            JSONObject jsonObject=new JSONObject();
            // op goes into the parameters as a JSON number. Any JSONException is passed through
            // rethrow rather than declared.
            jsonObject.put(KEY_OP,op);
            return encodeMessage("org.ocast.securesettings.diagnostic", "checkStick", jsonObject);
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static CheckStickReply decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        // Both code and reason are required integers; a missing or non-numeric value makes decode
        // throw JSONException.
        int code = jsonObject.getInt(KEY_CODE);
        int reason = jsonObject.getInt(KEY_REASON);

        return new CheckStickReply(code, reason);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
