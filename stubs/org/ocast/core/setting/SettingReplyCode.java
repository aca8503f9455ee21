// Stand-in for the cast SDK's settings result codes (the "code" of every settings reply).
package org.ocast.core.setting;

public enum SettingReplyCode {
    SUCCESS(0),
    NOT_IMPLEMENTED(1),
    UNKNOWN_ERROR(2),
    WIFI_PINCODE_NOT_CORRECT(3);

    private final int code;

    SettingReplyCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
