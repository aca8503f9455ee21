// Stand-in for the cast SDK's settings data: the key's name and versions.
package org.ocast.core.setting;

public class VersionInfo {

    private final int code;
    private final String name;
    private final String sWVersion;
    private final String hWVersion;
    private final boolean powerAlert;

    public VersionInfo(int code, String name, String sWVersion, String hWVersion, boolean powerAlert) {
        this.code = code;
        this.name = name;
        this.sWVersion = sWVersion;
        this.hWVersion = hWVersion;
        this.powerAlert = powerAlert;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getsWVersion() {
        return sWVersion;
    }

    public String gethWVersion() {
        return hWVersion;
    }

    public boolean havePowerAlert() {
        return powerAlert;
    }
}
