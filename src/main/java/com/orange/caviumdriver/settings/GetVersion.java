/*
 * Encodes a getVersion command and decodes the reply into a VersionInfo whose status comes from
 * CaviumReplyPayload.wrapStatusCode. It performs the same steps as GetInfo.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.VersionInfo;

public class GetVersion {

    private static final String SETTINGS_GETVERSION = "getVersion";

    public static JSONObject encode() {
        JSONObject o = new JSONObject();
        try {
            o.put(CaviumReplyPayload.COMMAND, SETTINGS_GETVERSION);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return o;
    }

    public static VersionInfo decode(Reply r) throws JSONException {
        JSONObject o = r.getReply();

        // Both hardwareVersion and softwareVersion are required, and a missing one throws
        // JSONException.
        String hardwareVersion = o.getString("hardwareVersion");
        String softwareVersion = o.getString("softwareVersion");

        // The software version is passed before the hardware version. The second and last
        // arguments are fixed to "" and false.
        return new VersionInfo(CaviumReplyPayload.wrapStatusCode(r.getStatus()), "", softwareVersion, hardwareVersion, false);
    }
}
