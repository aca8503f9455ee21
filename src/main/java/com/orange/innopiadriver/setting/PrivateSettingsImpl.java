/*
 * Implements the PrivateSettings operations by sending one command per call over the supplied
 * Link. Each method asks a payload class to encode its request and sends it on the settings
 * domain. The decoded reply goes to success, and the link's failure goes to error, with both
 * wrapped through callback. A decoding error is rethrown unchecked from the reply lambda rather
 * than routed to error. The only state is the Link, so one call does not depend on the order of
 * others.
 */
package com.orange.innopiadriver.setting;

import static org.ocast.core.CallbackThreadHandler.callback;

import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.ocast.core.Link;
import org.ocast.core.PrivateSettings;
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

public class PrivateSettingsImpl implements PrivateSettings {

    /**
     * Every request goes through this link. It is set once in the constructor and never replaced.
     */
    private final Link link;
    /**
     * This is the domain passed to sendPayload for every command. The target service is named
     * separately inside each encoded payload.
     */
    private final String DOMAIN_SETTINGS = "settings";

    /**
     * These service names are imported statically by the payload classes and placed into the
     * requests they encode.
     */
    public static final String SERVICE_SECURE_SETTINGS_NETWORK = "org.ocast.securesettings.network";
    public static final String SERVICE_SECURE_SETTINGS_DEVICE = "org.ocast.securesettings.device";
    public static final String SERVICE_SECURE_SETTINGS_BLUETOOTH = "org.ocast.securesettings.bluetooth";
    public static final String SERVICE_SECURE_SETTINGS_DIAGNOSTIC = "org.ocast.securesettings.diagnostic";

    public PrivateSettingsImpl(Link link) {
        this.link = link;
    }

    public static List<String> getAllServices() {
        // The list holds network, device and bluetooth; the diagnostic name is not in it.
        // Arrays.asList returns a fixed-size list, so calling add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(
                SERVICE_SECURE_SETTINGS_NETWORK,
                SERVICE_SECURE_SETTINGS_DEVICE,
                SERVICE_SECURE_SETTINGS_BLUETOOTH);
    }

    @Override
    @SneakyThrows
    public void setDeviceName(String deviceName, Consumer<Integer> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, SetDeviceName.encode(deviceName), callback(reply -> {
                    try {
                        // A JSONException from decode is rethrown through sneakyThrow inside the
                        // reply lambda, so it never reaches the error consumer. Where it surfaces
                        // depends on how callback runs the lambda.
                        success.accept(SetDeviceName.decode(reply));
                    } catch (JSONException e) {
                        // The throw keyword only satisfies the compiler. sneakyThrow always throws
                        // itself and never returns a value.
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    @SneakyThrows
    public void filterServices(Boolean allowOcastServices, Consumer<Integer> success, Consumer<Throwable> error) {
        // allowOcastServices is a boxed Boolean, so a null value is handed to
        // FilterServices.encode as it is.
        link.sendPayload(DOMAIN_SETTINGS, FilterServices.encode(allowOcastServices), callback(reply -> {
                    try {
                        success.accept(FilterServices.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void scanAPs(int pinCode, Consumer<APListReply> success, Consumer<Throwable> error) {
        // The PIN travels with the scan request. The reply decodes to the same APListReply type
        // that getAPList produces.
        link.sendPayload(DOMAIN_SETTINGS, ScanAPs.encode(pinCode), callback(reply -> {
                    try {
                        success.accept(ScanAPs.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );

    }

    @Override
    public void getAPList(Consumer<APListReply> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetAPList.encode(), callback(reply -> {
                    try {
                        success.accept(GetAPList.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void remAP(String ssid, Consumer<Integer> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, RemAP.encode(ssid), callback(reply -> {
                    try {
                        success.accept(RemAP.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );

    }

    @Override
    public void setAP(String ssid, String password, String bssid, int security, int pincode, Consumer<Integer> success, Consumer<Throwable> error) {
        // bssid may be null, and SetAP.encode then leaves it out of the request. The other
        // arguments are always written.
        link.sendPayload(DOMAIN_SETTINGS, SetAP.encode(ssid, password, bssid, security, pincode), callback(reply -> {
                    try {
                        success.accept(SetAP.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );

    }

    @Override
    public void pbWPS(int pinCode, Consumer<Integer> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, PbWPS.encode(pinCode), callback(reply -> {
                    try {
                        success.accept(PbWPS.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void getWifiInfo(Consumer<WifiInfo> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetWifiInfo.encode(), callback(reply -> {
                    try {
                        success.accept(GetWifiInfo.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void getNetworkInfo(Consumer<NetworkInfo> success, Consumer<Throwable> error) {
        // This follows the same pattern as every other method here. Only the payload class and the
        // decoded reply type change.
        link.sendPayload(DOMAIN_SETTINGS, GetNetworkInfo.encode(), callback(reply -> {
                    try {
                        success.accept(GetNetworkInfo.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void getAPPinCode(Consumer<PinCode> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetPinCode.encode(), callback(reply -> {
                    try {
                        success.accept(GetPinCode.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    @SneakyThrows
    public void getInfo(Consumer<VersionInfo> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetInfo.encode(), callback(reply -> {
                    try {
                        success.accept(GetInfo.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void reboot(Consumer<Integer> success, Consumer<Throwable> error) {
        // Reboot and reset go to the device service rather than the network one. Both report only
        // an integer code through success.
        link.sendPayload(DOMAIN_SETTINGS, Reboot.encode(), callback(reply -> {
                    try {
                        success.accept(Reboot.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    @SneakyThrows
    public void getDeviceInfo(Consumer<DeviceInfo> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetDeviceInfo.encode(), callback(reply -> {
                    try {
                        success.accept(GetDeviceInfo.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void reset(Consumer<Integer> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, Reset.encode(), callback(reply -> {
                    try {
                        success.accept(Reset.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void startDiscovery(List<String> profiles, int timeout, Consumer<Integer> success, Consumer<Throwable> error) {
        // StartDiscovery.encode drops a timeout of zero or less, and it iterates profiles, so
        // profiles must not be null.
        link.sendPayload(DOMAIN_SETTINGS, StartDiscovery.encode(profiles, timeout), callback(reply -> {
                    try {
                        success.accept(StartDiscovery.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void stopDiscovery(Consumer<Integer> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, StopDiscovery.encode(), callback(reply -> {
                    try {
                        success.accept(StopDiscovery.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void getDevices(List<String> profiles, Consumer<BtDeviceList> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetDevices.encode(profiles), callback(reply -> {
                    try {
                        success.accept(GetDevices.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void sendCommand(String cmd, String mac, Consumer<SendCommandReply> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, SendCommand.encode(cmd, mac), callback(reply -> {
                    try {
                        success.accept(SendCommand.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void sendPinCode(String pinCode, Consumer<Integer> success, Consumer<Throwable> error) {
        // The PIN is sent as a String, unlike the int PINs of the network calls. SendPinCode
        // writes it under the key code.
        link.sendPayload(DOMAIN_SETTINGS, SendPinCode.encode(pinCode), callback(reply -> {
                    try {
                        success.accept(SendPinCode.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );

    }

    @Override
    public void checkStick(int op, Consumer<CheckStickReply> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, CheckStick.encode(op), callback(reply -> {
                    try {
                        success.accept(CheckStick.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void checkHdmi(Consumer<HdmiInfo> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, CheckHdmi.encode(), callback(reply -> {
                    try {
                        success.accept(CheckHdmi.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    @Override
    public void getDebugData(Consumer<DebugData> success, Consumer<Throwable> error) {
        link.sendPayload(DOMAIN_SETTINGS, GetDebugData.encode(), callback(reply -> {
                    try {
                        success.accept(GetDebugData.decode(reply));
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }), callback(error)
        );
    }

    // Rethrows a checked exception from a callback without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
