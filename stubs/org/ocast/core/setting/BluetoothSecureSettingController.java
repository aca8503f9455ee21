// Stand-in for the cast SDK's BluetoothSecureSettingController event stream.
package org.ocast.core.setting;

import org.ocast.core.DataStream;

public abstract class BluetoothSecureSettingController extends DataStream {

    protected final BluetoothSecureSettingControllerListener listener;

    public BluetoothSecureSettingController(String serviceName, BluetoothSecureSettingControllerListener listener) {
        super(serviceName);
        this.listener = listener;
    }

    public interface BluetoothSecureSettingControllerListener {
        void onBtDevice(BtDevice btDevice);

        void onKeyPressed(String key);

        void onMouseMoved(int x, int y);

        void onMouseClicked(String key);

        void onBtAgent(String mac, String type, String value);
    }
}
