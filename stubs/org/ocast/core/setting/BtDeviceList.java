// Stand-in for the cast SDK's settings data: the key's Bluetooth devices.
package org.ocast.core.setting;

import java.util.List;

public class BtDeviceList {

    private final int code;
    private final List<BtDevice> devices;

    public BtDeviceList(int code, List<BtDevice> devices) {
        this.code = code;
        this.devices = devices;
    }

    public int getCode() {
        return code;
    }

    public List<BtDevice> getDevices() {
        return devices;
    }
}
