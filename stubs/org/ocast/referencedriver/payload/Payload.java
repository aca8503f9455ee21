// Stand-in for the cast SDK's reference message envelope (format: see ReferenceLink).
package org.ocast.referencedriver.payload;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {

    public enum Type {
        COMMAND,
        REPLY,
        EVENT
    }

    /** Sent as "ok"; any other status a peer sends reads as ERROR. */
    public enum Status {
        OK,
        ERROR
    }

    private final String src;
    private final String dst;
    private final Type type;
    private final int id;
    private final Status status;
    private final JSONObject message;

    private Payload(Builder builder) {
        src = builder.src;
        dst = builder.dst;
        type = builder.type;
        id = builder.id;
        status = builder.status;
        message = builder.message;
    }

    public String getSrc() {
        return src;
    }

    public Type getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    /** Null when the envelope has none (commands and events). */
    public Status getStatus() {
        return status;
    }

    public JSONObject getMessage() {
        return message;
    }

    public String encode() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("dst", dst);
        root.put("src", src);
        root.put("type", type.name().toLowerCase(Locale.ROOT));
        root.put("id", id);
        if (status != null) {
            root.put("status", status.name().toLowerCase(Locale.ROOT));
        }
        root.put("message", message);
        return root.toString();
    }

    /** Throws when the text is not an envelope with a known "type". */
    public static Payload decode(String text) throws JSONException {
        JSONObject root = new JSONObject(text);
        Builder builder = new Builder()
                .setSrc(root.optString("src"))
                .setDst(root.optString("dst"))
                .setType(Type.valueOf(root.getString("type").toUpperCase(Locale.ROOT)))
                .setId(root.optInt("id", -1))
                .setMessage(root.optJSONObject("message"));
        if (root.has("status")) {
            builder.setStatus("ok".equalsIgnoreCase(root.optString("status")) ? Status.OK : Status.ERROR);
        }
        return builder.build();
    }

    public static class Builder {
        private String src;
        private String dst;
        private Type type;
        private int id;
        private Status status;
        private JSONObject message;

        public Builder setSrc(String src) {
            this.src = src;
            return this;
        }

        public Builder setDst(String dst) {
            this.dst = dst;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public Builder setMessage(JSONObject message) {
            this.message = message;
            return this;
        }

        public Payload build() {
            return new Payload(this);
        }
    }
}
