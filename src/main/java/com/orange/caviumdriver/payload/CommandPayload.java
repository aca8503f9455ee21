/*
 * Wraps a service message for the browser inside a sendMessageToBrowser command. The inner message
 * carries dst, a random src, an empty type, an id equal to the sequence, and the service and data
 * copied from the input. It is stored as a string under params.message. decode rebuilds a payload
 * from a command JSON string.
 */
package com.orange.caviumdriver.payload;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandPayload {

    public static final String PARAMS = "params";
    private static final String SRC = "src";
    private static final String DST = "dst";
    private static final String TYPE = "type";
    private static final String ID = "id";
    private static final String DATA = "data";
    private static final String SERVICE = "service";
    protected static final String SEQUENCE = "sequence";
    public static final String COMMAND = "command";
    private static final String MESSAGE = "message";
    protected static final String CLASS = "class";
    protected static final String COMMS_SENDMESSAGETOBROWSER = "sendMessageToBrowser";

    private final JSONObject data;

    public CommandPayload(String clazz, int sequence, JSONObject data)  {

        JSONObject messageObject = new JSONObject();
        messageObject.put(DST, "browser");
        // A fresh random UUID is drawn on each construction, so two payloads built from the same
        // input differ in src.
        messageObject.put(SRC, UUID.randomUUID());
        messageObject.put(TYPE,"");
        // ReplyPayload reads this id back as its sequence.
        messageObject.put(ID, sequence);

        JSONObject message = new JSONObject();

        // Only service and data are copied into the message. Any other key in the input, such as
        // the command and params that decode passes, does not reach it.
        if(data.has(SERVICE))
            message.put(SERVICE, data.get(SERVICE));
        if(data.has(DATA))
            message.put(DATA, data.get(DATA));

        messageObject.put(MESSAGE, message);

        JSONObject eventObject = new JSONObject();
        eventObject.put(COMMAND, COMMS_SENDMESSAGETOBROWSER);
        eventObject.put(CLASS, clazz);
        eventObject.put(SEQUENCE, sequence);

        JSONObject params = new JSONObject();
        // The message object is stored as its string form, not as a nested object.
        // GlobalEventPayload parses such a string back from params.message.
        params.put(MESSAGE, messageObject.toString());

        eventObject.put(PARAMS, params);

        this.data = eventObject;
    }

    public JSONObject getData() {
        return this.data;
    }


    /**
     * getString and getInt throw JSONException when command, class or sequence is missing. A
     * params value that is present but not an object also throws.
     */
    public static CommandPayload decode(String payload) throws JSONException {

        JSONObject o = new JSONObject(payload);
        JSONObject params = new JSONObject();
        params.put(CommandPayload.COMMAND, o.getString(CommandPayload.COMMAND));
        if(o.has(CommandPayload.PARAMS))
            params.put(CommandPayload.PARAMS, o.getJSONObject(CommandPayload.PARAMS));
        return new CommandPayload(o.getString(CommandPayload.CLASS), o.getInt(CommandPayload.SEQUENCE), params);
    }
}
