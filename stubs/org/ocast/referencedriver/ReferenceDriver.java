// Stand-in for the cast SDK's reference driver: one ReferenceLink per module.
package org.ocast.referencedriver;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.ocast.core.Device;
import org.ocast.core.Driver;
import org.ocast.core.DriverEvent;
import org.ocast.core.DriverException;
import org.ocast.core.Link;
import org.ocast.core.LinkProfile;
import org.ocast.core.PrivateSettings;
import org.ocast.core.PublicSettings;
import org.ocast.core.SSLConfig;
import org.ocast.core.dial.AdditionalData;
import org.ocast.core.function.Consumer;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.core.setting.DeviceSettingController;
import org.ocast.core.setting.NetworkSecureSettingController;
import org.ocast.referencedriver.setting.DeviceSettingControllerImpl;
import org.ocast.referencedriver.setting.PublicSettingsImpl;

/**
 * Links, host = the device's DIAL host: APPLICATION and PUBLIC_SETTINGS ws://host:4434/ocast,
 * PRIVATE_SETTINGS wss://host:4433/ocast with the driver's SSLConfig. Every event of every link goes
 * to the browser listener as its message {"service": S, "data": D}.
 */
public class ReferenceDriver implements Driver, Link.LinkListener {

    private static final String URL_FORMAT = "%s://%s:%d/ocast";

    protected final Map<Module, Link> links = Collections.synchronizedMap(new EnumMap<>(Module.class));
    private final Device device;
    private final DriverListener listener;
    private final SSLConfig sslConfig;
    private volatile BrowserListener browserListener;

    public ReferenceDriver(Device device, DriverListener listener) {
        this(device, listener, null);
    }

    public ReferenceDriver(Device device, DriverListener listener, SSLConfig sslConfig) {
        this.device = device;
        this.listener = listener;
        this.sslConfig = sslConfig;
    }

    @Override
    public void connect(Module module, AdditionalData additionalData, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException {
        connect(module, onSuccess, onFailure);
    }

    @Override
    public void connect(Module module, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException {
        boolean secure = module == Module.PRIVATE_SETTINGS;
        String host = device.getDialURI().getHost();
        LinkProfile profile = new LinkProfile.Builder()
                .setApp2AppUrl(String.format(Locale.US, URL_FORMAT, secure ? "wss" : "ws", host, secure ? 4433 : 4434))
                .setHostname(host)
                .setSslConfig(secure ? sslConfig : null)
                .build();
        Link link = new ReferenceLink(profile, this);
        link.connect(() -> {
            links.put(module, link);
            onSuccess.run();
        }, onFailure);
    }

    @Override
    public void disconnect(Module module, Runnable onSuccess) {
        Link link = links.remove(module);
        if (link != null) {
            link.disconnect(onSuccess);
        } else {
            onSuccess.run();
        }
    }

    @Override
    public void registerBrowser(BrowserListener listener) {
        browserListener = listener;
    }

    @Override
    public PublicSettings getPublicSettings() {
        return new PublicSettingsImpl(links.get(Module.PUBLIC_SETTINGS));
    }

    /** The reference device has no private settings; vendor drivers add them. */
    @Override
    public PrivateSettings getPrivateSettings() {
        return null;
    }

    @Override
    public DeviceSettingController getDeviceSettingController(DeviceSettingController.DeviceSettingControllerListener listener) {
        return new DeviceSettingControllerImpl(listener);
    }

    @Override
    public DeviceSecureSettingController getDeviceSecureSettingController(DeviceSecureSettingController.DeviceSecureSettingControllerListener listener) {
        return null;
    }

    @Override
    public NetworkSecureSettingController getNetworkSecureSettingController(NetworkSecureSettingController.NetworkSecureSettingControllerListener listener) {
        return null;
    }

    @Override
    public BluetoothSecureSettingController getBluetoothSecureSettingController(BluetoothSecureSettingController.BluetoothSecureSettingControllerListener listener) {
        return null;
    }

    @Override
    public void sendBrowserData(JSONObject data, Consumer<JSONObject> onSuccess, Consumer<Throwable> onFailure) {
        Link link = links.get(Module.APPLICATION);
        if (link == null) {
            onFailure.accept(new DriverException("application not connected"));
        } else {
            link.sendPayload("browser", data, reply -> onSuccess.accept(reply.getReply()), onFailure);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        listener.onFailure(Failure.LOST);
    }

    @Override
    public void onEvent(Link link, DriverEvent event) {
        BrowserListener current = browserListener;
        if (current != null) {
            current.onData(event.getData());
        }
    }
}
