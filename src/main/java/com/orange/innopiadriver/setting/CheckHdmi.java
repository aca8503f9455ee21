/*
 * Builds the checkHDMI command for the diagnostic secure settings service and turns its reply into
 * an HdmiInfo. encode sends an empty parameter object. decode unwraps the reply message and reads
 * the code and the HDMI status fields from it.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.HdmiInfo;
import org.ocast.referencedriver.payload.CommandPayload;

public class CheckHdmi extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_EDID = "edid";
    private static final String KEY_EEDID = "eEdid";
    private static final String KEY_CURRENT_RESOLUTION = "currentResolution";
    private static final String KEY_CURRENT_HDCP_STATUS = "currentHdcpStatus";
    private static final String KEY_CURRENT_HDCP_VERSION = "currentHdcpVersion";
    private static final String KEY_CURRENT_HPD_STATUS = "currentHPDStatus";

    public static JSONObject encode() {
        try {
            return encodeMessage("org.ocast.securesettings.diagnostic", "checkHDMI", new JSONObject());
        } catch (JSONException exception) {
            // The rethrow helper throws the checked JSONException as it is. Writing throw here
            // lets the method compile without a return after the catch, so encode need not declare
            // JSONException.
            throw rethrow(exception);
        }
    }

    public static HdmiInfo decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        int code = jsonObject.getInt(KEY_CODE);
        // edid and eEdid may be absent, in which case they become empty strings. Every other field
        // is required, and a missing one makes decode throw JSONException.
        String edid = jsonObject.optString(KEY_EDID);
        String eEdid = jsonObject.optString(KEY_EEDID);
        String currentResolution = jsonObject.getString(KEY_CURRENT_RESOLUTION);
        boolean currentHdcpStatus = jsonObject.getBoolean(KEY_CURRENT_HDCP_STATUS);
        String currentHdcpVersion = jsonObject.getString(KEY_CURRENT_HDCP_VERSION);
        boolean currentHPDStatus = jsonObject.getBoolean(KEY_CURRENT_HPD_STATUS);

        return new HdmiInfo(code, edid, eEdid, currentResolution, currentHdcpStatus, currentHdcpVersion, currentHPDStatus);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the original exception object leaves the method. T
        // is inferred as an unchecked type at call sites, which is why callers need no throws
        // clause.
        throw (T) throwable;
    }
}
