// Stand-in for the cast SDK's settings data: a Bluetooth command result.
package org.ocast.core.setting;

public class SendCommandReply {

    private final int code;

    public SendCommandReply(int code, String state) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
