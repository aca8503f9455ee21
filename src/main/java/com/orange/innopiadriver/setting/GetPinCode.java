/*
 * Encodes the getAPPinCode command of the network secure settings service. It decodes the reply
 * into a PinCode holding the code and the numeric PIN.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.PinCode;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetPinCode extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_PIN_CODE = "pinCode";

    public static JSONObject encode() {
        try {
            return encodeMessage("org.ocast.securesettings.network", "getAPPinCode", new JSONObject());
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static PinCode decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        int code = jsonObject.getInt(KEY_CODE);
        // pinCode is optional and read as an int, so a missing or non-numeric value yields 0,
        // which cannot be told apart from a real 0.
        int pinCode = jsonObject.optInt(KEY_PIN_CODE);

        return new PinCode(code, pinCode);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
