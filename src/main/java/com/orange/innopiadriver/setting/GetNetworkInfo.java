/*
 * Encodes the getNetworkInfo command of the network secure settings service. It decodes the reply
 * into a NetworkInfo holding the code, IP, MAC and rate.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.NetworkInfo;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetNetworkInfo extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_IP = "ip";
    private static final String KEY_MAC = "mac";
    private static final String KEY_RATE = "rate";

    public static JSONObject encode() {
        try {
            return encodeMessage("org.ocast.securesettings.network", "getNetworkInfo", new JSONObject());
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static NetworkInfo decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        // code is required and the rest are optional. A missing ip or mac becomes an empty string,
        // and a missing or non-numeric rate becomes 0, so a rate of 0 may also mean the field was
        // absent.
        int code = jsonObject.getInt(KEY_CODE);
        String ip = jsonObject.optString(KEY_IP);
        String mac = jsonObject.optString(KEY_MAC);
        int rate = jsonObject.optInt(KEY_RATE);

        return new NetworkInfo(code, ip, mac, rate);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
