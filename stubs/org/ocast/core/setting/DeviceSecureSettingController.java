// Stand-in for the cast SDK's DeviceSecureSettingController event stream.
package org.ocast.core.setting;

import org.ocast.core.DataStream;

public abstract class DeviceSecureSettingController extends DataStream {

    protected final DeviceSecureSettingControllerListener listener;

    public DeviceSecureSettingController(String serviceName, DeviceSecureSettingControllerListener listener) {
        super(serviceName);
        this.listener = listener;
    }

    public interface DeviceSecureSettingControllerListener {
        void nameChanged(String name);

        void powerAlert();
    }
}
