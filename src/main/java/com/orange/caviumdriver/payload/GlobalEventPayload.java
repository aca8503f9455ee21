/*
 * Holds an event's class as its domain and its params object as data. The params carry under
 * message a JSON string, which the accessors parse again on every call to sort event from reply
 * and to pull out inner objects. isOCASTEvent lets a caller filter raw text for sendMessageToApp
 * events before decode.
 */
package com.orange.caviumdriver.payload;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.DriverEvent;

public class GlobalEventPayload implements DriverEvent {

    protected static final String PARAMS = "params";
    private static final String MESSAGE_TO_APP = "sendMessageToApp";
    private static final String MESSAGE_KEY = "message";
    private static final String CLASS = "class";
    private static final String EVENT = "event";
    private static final String TYPE_KEY = "type";
    private static final String REPLY = "reply";

    private final String className;
    private JSONObject data;

    public GlobalEventPayload(String className, JSONObject payload, String event) {
        this.className = className;
        this.data = payload;
    }

    public static GlobalEventPayload decode(String message) throws JSONException {
        JSONObject root = new JSONObject(message);
        // Throws JSONException when class, event or an object-valued params is missing.
        return new GlobalEventPayload(root.getString(CLASS), root.getJSONObject(PARAMS), root.getString(EVENT));
    }

    /**
     * Needs class, plus event equal to sendMessageToApp. Unparsable text gives false instead of an
     * exception.
     */
    public static boolean isOCASTEvent(String message) {

        try {
            JSONObject o = new JSONObject(message);
            return o.has(CLASS) && o.has(EVENT) && o.optString(EVENT).equals(MESSAGE_TO_APP);

        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public String getDomain() {
        return this.className;
    }

    @Override
    public JSONObject getData() {
        return this.data;
    }

    public void setData(JSONObject data) { this.data = data; }

    /**
     * Type "event" gives EVENT and "reply" gives REPLY. A missing, empty or other type gives
     * OTHER.
     */
    public Type getEventType() {
        Type type = Type.OTHER;
        // A missing message gives "", which the JSONObject constructor rejects with JSONException.
        String typeString = new JSONObject(getRawMessage()).optString(TYPE_KEY);
        if(!typeString.isEmpty()) {
            switch (typeString) {
                case "event":
                    type = Type.EVENT;
                    break;
                case REPLY:
                    type = Type.REPLY;
                    break;
            }
        }
        return type;
    }

    private String getRawMessage() {
        return this.data.optString(MESSAGE_KEY);
    }

    /**
     * The inner message is itself a string under message and is parsed once more. Raw text
     * {"message":"{\"a\":1}"} yields {"a":1}. Returns null when there is no inner message.
     */
    public JSONObject getEventMessageObject() {
        JSONObject messageObject = new JSONObject(getRawMessage());
        if(messageObject.has(MESSAGE_KEY))
            return new JSONObject(messageObject.getString(MESSAGE_KEY));
        return null;
    }

    /**
     * Parses the message string without unwrapping any inner message.
     */
    public JSONObject getReplyMessageObject() {
        return new JSONObject(getRawMessage());
    }

    public enum Type {
        EVENT, REPLY, OTHER
    }
}
