// Stand-in for the cast SDK's reply status codes (numbers shared with SettingReplyCode).
package org.ocast.core.media;

import org.ocast.core.setting.SettingReplyCode;

public enum ReplyStatus {
    SUCCESS(SettingReplyCode.SUCCESS.getCode()),
    INTERNAL_ERROR(SettingReplyCode.UNKNOWN_ERROR.getCode());

    private final int code;

    ReplyStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
