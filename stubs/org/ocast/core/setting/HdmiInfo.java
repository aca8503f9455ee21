// Stand-in for the cast SDK's settings data: the key's HDMI state.
package org.ocast.core.setting;

public class HdmiInfo {

    private final int code;
    private final String currentResolution;
    private final String currentHdcpVersion;

    /**
     * Drops edid, eEdid and both status flags, which the SDK class keeps.
     */
    public HdmiInfo(int code, String edid, String eEdid, String currentResolution, boolean currentHdcpStatus, String currentHdcpVersion, boolean currentHPDStatus) {
        this.code = code;
        this.currentResolution = currentResolution;
        this.currentHdcpVersion = currentHdcpVersion;
    }

    public int getCode() {
        return code;
    }

    public String getCurrentResolution() {
        return currentResolution;
    }

    public String getCurrentHdcpVersion() {
        return currentHdcpVersion;
    }
}
