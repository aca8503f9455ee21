// Stand-in for the cast SDK's settings data: the key's debug data.
package org.ocast.core.setting;

public class DebugData {

    private final int code;

    public DebugData(int code, String data) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
