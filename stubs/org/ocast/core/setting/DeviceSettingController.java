// Stand-in for the cast SDK's DeviceSettingController event stream.
package org.ocast.core.setting;

import org.ocast.core.DataStream;

public abstract class DeviceSettingController extends DataStream {

    protected final DeviceSettingControllerListener listener;

    public DeviceSettingController(String serviceName, DeviceSettingControllerListener listener) {
        super(serviceName);
        this.listener = listener;
    }

    public interface DeviceSettingControllerListener {
        void onUpdateStatus(UpdateStatus updateStatus);
    }
}
