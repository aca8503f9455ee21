/*
 * Sends the same getBoardInfo command as GetDeviceID but decodes more of the reply into a
 * DeviceInfo, with the status mapped through CaviumReplyPayload.wrapStatusCode.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;
import com.orange.caviumdriver.payload.CommandPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.DeviceInfo;

public class GetDeviceInfo {

    private static final String SETTINGS_GET_BOARD_INFO = "getBoardInfo";

    public static JSONObject encode() {

        JSONObject o = new JSONObject();
        try {
            o.put(CommandPayload.COMMAND, SETTINGS_GET_BOARD_INFO);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return o;
    }

    public static DeviceInfo decode(Reply r) throws JSONException {
        JSONObject o = r.getReply();

        // Only serialNumber is required; it throws JSONException when missing. Vendor, model and
        // countryId each fall back to null.
        String serialNumber = o.getString("serialNumber");
        String vendorName = o.optString("vendorName", null);
        String modelName = o.optString("modelName", null);
        String countryCode = o.optString("countryId", null);

        // The fifth constructor argument is always an empty string. countryId is passed in the
        // last position.
        return new DeviceInfo(CaviumReplyPayload.wrapStatusCode(r.getStatus()), vendorName, modelName, serialNumber, "", countryCode);
    }
}
