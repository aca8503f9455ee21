// Stand-in for the cast SDK's device driver contract.
package org.ocast.core;

import org.json.JSONObject;
import org.ocast.core.dial.AdditionalData;
import org.ocast.core.function.Consumer;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.core.setting.DeviceSettingController;
import org.ocast.core.setting.NetworkSecureSettingController;

public interface Driver {

    enum Module {
        APPLICATION,
        PUBLIC_SETTINGS,
        PRIVATE_SETTINGS
    }

    enum Failure {
        LOST
    }

    interface DriverListener {
        void onFailure(Failure failure);
    }

    /** Receives the events of the application link (see ApplicationController). */
    interface BrowserListener {
        void onData(JSONObject data);
    }

    interface Factory {
        Driver createDriver(Device device, DriverListener listener);

        Driver createDriver(Device device, DriverListener listener, SSLConfig sslConfig);
    }

    void connect(Module module, AdditionalData additionalData, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException;

    void connect(Module module, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException;

    void disconnect(Module module, Runnable onSuccess);

    void registerBrowser(BrowserListener listener);

    PublicSettings getPublicSettings();

    PrivateSettings getPrivateSettings();

    DeviceSettingController getDeviceSettingController(DeviceSettingController.DeviceSettingControllerListener listener);

    DeviceSecureSettingController getDeviceSecureSettingController(DeviceSecureSettingController.DeviceSecureSettingControllerListener listener);

    NetworkSecureSettingController getNetworkSecureSettingController(NetworkSecureSettingController.NetworkSecureSettingControllerListener listener);

    BluetoothSecureSettingController getBluetoothSecureSettingController(BluetoothSecureSettingController.BluetoothSecureSettingControllerListener listener);

    void sendBrowserData(JSONObject data, Consumer<JSONObject> onSuccess, Consumer<Throwable> onFailure);
}
