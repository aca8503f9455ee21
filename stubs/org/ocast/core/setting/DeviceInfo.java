// Stand-in for the cast SDK's settings data: the key's device information.
package org.ocast.core.setting;

public class DeviceInfo {

    private final int code;
    private final String serialNumber;

    public DeviceInfo(int code, String vendor, String model, String serialNumber, String macAddress, String countryCode) {
        this.code = code;
        this.serialNumber = serialNumber;
    }

    public int getCode() {
        return code;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
