// Stand-in for the cast SDK's private (TLS) device settings.
package org.ocast.core;

import java.util.List;

import org.ocast.core.function.Consumer;
import org.ocast.core.setting.APListReply;
import org.ocast.core.setting.BtDeviceList;
import org.ocast.core.setting.CheckStickReply;
import org.ocast.core.setting.DebugData;
import org.ocast.core.setting.DeviceInfo;
import org.ocast.core.setting.HdmiInfo;
import org.ocast.core.setting.NetworkInfo;
import org.ocast.core.setting.PinCode;
import org.ocast.core.setting.SendCommandReply;
import org.ocast.core.setting.VersionInfo;
import org.ocast.core.setting.WifiInfo;

public interface PrivateSettings {
    void scanAPs(int pinCode, Consumer<APListReply> onSuccess, Consumer<Throwable> onError);

    void getAPList(Consumer<APListReply> onSuccess, Consumer<Throwable> onError);

    void setDeviceName(String name, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void remAP(String ssid, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void setAP(String ssid, String password, String bssid, int security, int pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void pbWPS(int pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void getWifiInfo(Consumer<WifiInfo> onSuccess, Consumer<Throwable> onError);

    void getNetworkInfo(Consumer<NetworkInfo> onSuccess, Consumer<Throwable> onError);

    void getInfo(Consumer<VersionInfo> onSuccess, Consumer<Throwable> onError);

    void reboot(Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void getDeviceInfo(Consumer<DeviceInfo> onSuccess, Consumer<Throwable> onError);

    void reset(Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void checkStick(int op, Consumer<CheckStickReply> onSuccess, Consumer<Throwable> onError);

    void checkHdmi(Consumer<HdmiInfo> onSuccess, Consumer<Throwable> onError);

    void getDebugData(Consumer<DebugData> onSuccess, Consumer<Throwable> onError);

    void startDiscovery(List<String> profiles, int timeout, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void stopDiscovery(Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void sendPinCode(String pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void getDevices(List<String> profiles, Consumer<BtDeviceList> onSuccess, Consumer<Throwable> onError);

    void filterServices(Boolean enable, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void sendCommand(String cmd, String mac, Consumer<SendCommandReply> onSuccess, Consumer<Throwable> onError);

    void getAPPinCode(Consumer<PinCode> onSuccess, Consumer<Throwable> onError);
}
