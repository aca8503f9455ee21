/*
 * Encodes the getInfo command of the device secure settings service. It decodes the reply into a
 * VersionInfo holding the name, the software and hardware versions, and a power alert flag.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.VersionInfo;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetInfo extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_NAME = "name";
    private static final String KEY_SW_VERSION = "SWVersion";
    private static final String KEY_HW_VERSION = "HWVersion";
    private static final String KEY_POWER_ALERT = "powerAlert";

    public static JSONObject encode() throws JSONException {
        return CommandPayload.encodeMessage("org.ocast.securesettings.device", "getInfo", new JSONObject());
    }

    public static VersionInfo decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        // Only code is required. A missing name or version becomes an empty string and a missing
        // powerAlert becomes false, so a reply carrying only the code still decodes.
        int code = jsonObject.getInt(KEY_CODE);
        String name = jsonObject.optString(KEY_NAME);
        String swVersion = jsonObject.optString(KEY_SW_VERSION);
        String hwVersion = jsonObject.optString(KEY_HW_VERSION);
        boolean powerAlert = jsonObject.optBoolean(KEY_POWER_ALERT, false);

        return new VersionInfo(code, name, swVersion, hwVersion, powerAlert);
    }
}
