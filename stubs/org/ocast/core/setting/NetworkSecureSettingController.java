// Stand-in for the cast SDK's NetworkSecureSettingController event stream.
package org.ocast.core.setting;

import org.ocast.core.DataStream;

public abstract class NetworkSecureSettingController extends DataStream {

    protected final NetworkSecureSettingControllerListener listener;

    public NetworkSecureSettingController(String serviceName, NetworkSecureSettingControllerListener listener) {
        super(serviceName);
        this.listener = listener;
    }

    public interface NetworkSecureSettingControllerListener {
        void onWifiConnectionStatus(String status);
    }
}
