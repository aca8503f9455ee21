/*
 * Encodes a command named status and decodes the reply's state, version and progress into an
 * UpdateStatus with the mapped status code.
 */
package com.orange.caviumdriver.settings;

import com.orange.caviumdriver.payload.CaviumReplyPayload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.UpdateStatus;

public class GetUpdateStatus {

    private static final String UPDATE_STATUS = "status";

    public static JSONObject encode() {
        JSONObject o = new JSONObject();
        try {
            o.put(CaviumReplyPayload.COMMAND, UPDATE_STATUS);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return o;
    }

    public static UpdateStatus decode(Reply r) throws JSONException {

        JSONObject o = r.getReply();

        // Missing state and version become empty strings, not null. A missing or non-numeric
        // progress becomes -1.
        String state = o.optString("state");
        String version = o.optString("version");
        int progress =  o.optInt("progress", -1);

        return new UpdateStatus(CaviumReplyPayload.wrapStatusCode(r.getStatus()), state, version, progress);
    }
}
