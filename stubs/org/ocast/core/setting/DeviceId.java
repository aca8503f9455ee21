// Stand-in for the cast SDK's settings data: the key's serial number.
package org.ocast.core.setting;

public class DeviceId {


    public DeviceId(int code, String serialNumber) {
    }
}
