// Stand-in for the cast SDK's settings data: a stick check result.
package org.ocast.core.setting;

public class CheckStickReply {

    private final int code;

    public CheckStickReply(int code, int reason) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
