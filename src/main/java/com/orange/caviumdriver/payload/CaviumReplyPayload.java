/*
 * Parses a device reply string into a status, a sequence and a reply object. Static helpers test
 * whether raw text is an unsolicited device event, and turn the textual status into a ReplyStatus
 * code. The settings decoders apply that mapping to any Reply.
 */
package com.orange.caviumdriver.payload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.media.ReplyStatus;

public class CaviumReplyPayload implements Reply {

    private final String status;
    private final JSONObject reply;
    private final int seqNumber;

    private static final String STATUS = "status";
    private static final String CLASS = "class";
    private static final String SEQUENCE = "sequence";
    public static final String COMMAND = "command";

    private static final String REPLY = "reply";
    private static final String STATUS_OK = "ok";

    public CaviumReplyPayload(String message) {
        JSONObject o = new JSONObject(message);
        // getString throws JSONException when status is absent. A missing sequence becomes -1.
        this.status = o.getString(STATUS);
        this.seqNumber = o.optInt(SEQUENCE, -1);
        JSONObject reply = o.optJSONObject(REPLY);
        // optJSONObject gives null when reply is absent or is not an object. An array is then kept
        // under the key reply in an empty object: {"status":"ok","reply":[1,2]} gives getReply() =
        // {"reply":[1,2]}.
        if(reply == null){
            reply = new JSONObject();
            if(o.has(REPLY)){
                reply.put(REPLY, o.getJSONArray(REPLY));
            }
        }
        this.reply = reply;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public JSONObject getReply() {
        return this.reply;
    }

    public int getSequence() {return this.seqNumber;}

    /**
     * True only for JSON holding class, command and sequence whose class is settings, update or
     * player. Unparsable text returns false rather than throwing.
     */
    public static boolean isCaviumEvent(String message)  {
        try {
            JSONObject o = new JSONObject(message);
            boolean res = o.has(CaviumReplyPayload.CLASS) && o.has(CaviumReplyPayload.COMMAND) && o.has(CaviumReplyPayload.SEQUENCE);
            if (!res) {
                return false;
            }else {
                res = o.getString(CaviumReplyPayload.CLASS).equals("settings") || o.getString(CaviumReplyPayload.CLASS).equals("update")|| o.getString(CaviumReplyPayload.CLASS).equals("player");
            }
            return res;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Any casing of "ok" maps to SUCCESS, and every other text maps to INTERNAL_ERROR.
     */
    public static int wrapStatusCode(String status) {
        if(status.equalsIgnoreCase(STATUS_OK))
            return ReplyStatus.SUCCESS.getCode();
        return ReplyStatus.INTERNAL_ERROR.getCode();
    }
}
