/*
 * Reads a reply already parsed into a JSONObject. The message object becomes the reply, status
 * becomes the status, and id becomes the sequence, the same id CommandPayload writes. isValid
 * accepts any object with a service key.
 */
package com.orange.caviumdriver.payload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

public class ReplyPayload implements Reply {

    private final String status;
    private final JSONObject reply;
    private final int seqNumber;

    private static final String SERVICE = "service";
    private static final String ID = "id";
    private static final String MESSAGE = "message";

    private static final String STATUS = "status";

    public ReplyPayload(JSONObject o) {
        // Throws JSONException when message is missing or is not an object, or when status is
        // missing. A missing id gives a sequence of -1.
        this.reply = o.getJSONObject(MESSAGE);
        this.status = o.getString(STATUS);
        this.seqNumber = o.optInt(ID, -1);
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

    public static boolean isValid(JSONObject o) throws JSONException {
        try {
            return o.has(SERVICE);
        } catch (JSONException e) {
            return false;
        }
    }
}
