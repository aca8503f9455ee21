// Stand-in for the cast SDK's settings data: the key's firmware update state.
package org.ocast.core.setting;

public class UpdateStatus {

    private final int code;
    private final String state;
    private final int progress;

    public UpdateStatus(int code, String state, String version, int progress) {
        this.code = code;
        this.state = state;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public int getProgress() {
        return progress;
    }
}
