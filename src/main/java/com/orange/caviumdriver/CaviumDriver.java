/*
 * Drives a Cavium cast device by opening one CaviumLink per Driver.Module and keeping the
 * connected links in an EnumMap keyed by module. connect builds a LinkProfile from the device's
 * DIAL host and stores the link only once it reports success; disconnect removes it again. The
 * settings getters wrap whichever link is stored at call time, and sendBrowserData sends over the
 * APPLICATION link. Incoming link events and failures come back through the Link.LinkListener
 * callbacks and go to the browser listener or the driver listener.
 */
package com.orange.caviumdriver;

import com.orange.caviumdriver.controller.DeviceSettingControllerImpl;
import com.orange.caviumdriver.settings.PrivateSettingsImpl;
import com.orange.caviumdriver.settings.PublicSettingsImpl;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;
import org.ocast.core.Device;
import org.ocast.core.Driver;
import org.ocast.core.DriverEvent;
import org.ocast.core.DriverException;
import org.ocast.core.Link;
import org.ocast.core.LinkProfile;
import org.ocast.core.LogTag;
import org.ocast.core.PrivateSettings;
import org.ocast.core.PublicSettings;
import org.ocast.core.SSLConfig;
import org.ocast.core.dial.AdditionalData;
import org.ocast.core.function.Consumer;
import org.ocast.core.function.ThrowingConsumer;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.core.setting.DeviceSettingController;
import org.ocast.core.setting.NetworkSecureSettingController;

public class CaviumDriver implements Driver, Link.LinkListener {

    /**
     * Only SEARCH_TARGET and DRIVER_ID are public; the DOMAINE_* values tag payloads and events on
     * the link by domain.
     */
    public static final String CATEGORY_ORANGE_ROUTE = "com.orange.labs.cast.CATEGORY_CAST";
    public static final String DRIVER_ID = "Cavium";
    public static final String SEARCH_TARGET = "urn:vucast-cavium-org:service:vucast:1";
    private static final String DOMAINE_COMMS = "comms";
    private static final String DOMAINE_BROWSER = "browser";
    private static final String CAVIUM_COMMAND_BASE_URL = "wscommands";
    private static final int WS_PORT = 4434;
    private static final int CAVIUM_WSS_PORT = 4433;
    private static final String WS_SCHEME = "ws";
    private static final String CAVIUM_WSS_SCHEME = "wss";
    private static final String URL_FORMAT = "%s://%s:%d/%s";
    private final Device device;
    private final Driver.DriverListener listener;
    private final SSLConfig sslConfig;
    /**
     * Stays null until registerBrowser is called, and onEvent dereferences it without a check.
     */
    private Driver.BrowserListener browserListener;
    /**
     * Holds only links whose connect has succeeded, so a module that is missing here is either not
     * connected or still connecting.
     */
    private Map<Driver.Module, Link> links = new EnumMap<>(Driver.Module.class);

    public CaviumDriver(Device device, Driver.DriverListener listener) {
        this.device = device;
        this.listener = listener;
        // Without an SSLConfig, a PRIVATE_SETTINGS profile is built with a null SSL config.
        this.sslConfig = null;
    }

    public CaviumDriver(Device device, Driver.DriverListener listener, SSLConfig sslConfig) {
        this.device = device;
        this.listener = listener;
        this.sslConfig = sslConfig;
    }

    @Override
    public void connect(Driver.Module module, AdditionalData additionalData, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException {
        // Every call is rejected, whatever the module or data.
        throw new IllegalArgumentException("additional data not supported");
    }

    @Override
    public void connect(Driver.Module module, Runnable onSuccess, Consumer<Throwable> onFailure) throws DriverException {
        LinkProfile profile;
        // APPLICATION and PUBLIC_SETTINGS get identical plain-websocket profiles on port 4434;
        // only PRIVATE_SETTINGS uses the secure scheme on port 4433 with the driver's SSLConfig.
        switch (module) {
            case APPLICATION:
                profile = new LinkProfile.Builder()
                        .setApp2AppUrl(String.format(Locale.US, URL_FORMAT, WS_SCHEME, device.getDialURI().getHost(), WS_PORT, CAVIUM_COMMAND_BASE_URL))
                        .setHostname(device.getDialURI().getHost())
                        .build();
                break;

            case PUBLIC_SETTINGS:
                profile = new LinkProfile.Builder()
                        .setApp2AppUrl(String.format(Locale.US, URL_FORMAT, WS_SCHEME, device.getDialURI().getHost(), WS_PORT, CAVIUM_COMMAND_BASE_URL))
                        .setHostname(device.getDialURI().getHost())
                        .build();
                break;

            case PRIVATE_SETTINGS:
                profile = new LinkProfile.Builder()
                        .setApp2AppUrl(String.format(Locale.US, URL_FORMAT, CAVIUM_WSS_SCHEME, device.getDialURI().getHost(), CAVIUM_WSS_PORT, CAVIUM_COMMAND_BASE_URL))
                        .setHostname(device.getDialURI().getHost())
                        .setSslConfig(sslConfig)
                        .build();
                break;
            default:
                throw new DriverException("unsupported module");
        }
        connect(module, profile, onSuccess, onFailure);
    }

    /**
     * A new CaviumLink is created on every call, and this driver is its listener, so events and
     * failures from every link reach onEvent and onFailure.
     */
    private void connect(Driver.Module module, LinkProfile profile, Runnable onSuccess, Consumer<Throwable> onFailure) {
        Link link = new CaviumLink(profile, this);
        link.connect(() -> {
            // The link is stored before onSuccess runs, so code inside onSuccess can already find
            // it through the getters.
            links.put(module, link);
            onSuccess.run();
        }, onFailure);
    }

    @Override
    public void disconnect(Driver.Module module, Runnable onSuccess) {
        Link link = links.get(module);
        // When there is no stored link or another module still maps to the same link, neither the
        // link's disconnect nor onSuccess is called.
        if (link != null && isLinkRemovable(module)) {
            link.disconnect(() -> {
                // Removal happens only in the disconnect callback, so the link stays visible to
                // the getters until the link confirms.
                links.remove(module);
                onSuccess.run();
            });
        }
    }

    @Override
    public void registerBrowser(Driver.BrowserListener listener) {
        this.browserListener = listener;
    }

    @Override
    public PublicSettings getPublicSettings() {
        // Reads the map at call time, so calling before PUBLIC_SETTINGS has connected passes null
        // to the settings wrapper.
        return new PublicSettingsImpl(links.get(Driver.Module.PUBLIC_SETTINGS));
    }

    @Override
    public PrivateSettings getPrivateSettings() {
        return new PrivateSettingsImpl(links.get(Driver.Module.PRIVATE_SETTINGS));
    }

    @Override
    public DeviceSettingController getDeviceSettingController(DeviceSettingController.DeviceSettingControllerListener listener) {
        return new DeviceSettingControllerImpl(listener);
    }

    @Override
    public DeviceSecureSettingController getDeviceSecureSettingController(DeviceSecureSettingController.DeviceSecureSettingControllerListener listener) {
        // No secure setting controllers are provided; callers get null from this and the two
        // methods below.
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
    public void sendBrowserData(final JSONObject data, final Consumer<JSONObject> onSuccess, final Consumer<Throwable> onFailure) {
        Link link = links.get(Driver.Module.APPLICATION);
        if (link != null) {
            Logger.getLogger(LogTag.LINK).log(Level.FINE, "sendBrowserData data = {0}", data.toString());
            // The reply handler is paired with onFailure, and the caller receives reply.getReply()
            // rather than the whole reply; with no APPLICATION link, nothing is sent and neither
            // callback runs.
            link.sendPayload(CaviumDriver.DOMAINE_COMMS, data, ThrowingConsumer.checked(reply -> onSuccess.accept(reply.getReply()), onFailure), onFailure);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The throwable is not passed on; any link failure is reported to the driver listener as
        // LOST.
        listener.onFailure(Driver.Failure.LOST);
    }

    @Override
    public void onEvent(Link link, DriverEvent event) {
        // Events from both the browser and comms domains go to the same browser listener; events
        // from other domains are dropped.
        if (DOMAINE_BROWSER.equals(event.getDomain())) {
            browserListener.onData(event.getData());
        } else if (DOMAINE_COMMS.equals(event.getDomain())) {
            browserListener.onData(event.getData());
        }
    }

    // A link may only be removed when no other module still uses it.
    private boolean isLinkRemovable(Driver.Module module) {
        Map<Driver.Module, Link> remainingLinks = new EnumMap<>(links);
        // Example: with PUBLIC_SETTINGS and APPLICATION both mapped to link L, removing
        // PUBLIC_SETTINGS from the copy returns L, the copy still contains L, so the result is
        // false. The copy leaves the live map untouched.
        return !remainingLinks.containsValue(remainingLinks.remove(module));
    }

    /**
     * Each factory method forwards its arguments to the matching constructor, so only the
     * three-argument form supplies an SSLConfig for private settings.
     */
    public static class CaviumFactory implements Driver.Factory {
        @Override
        public CaviumDriver createDriver(Device device, Driver.DriverListener driverListener) {
            return new CaviumDriver(device, driverListener);
        }

        @Override
        public Driver createDriver(Device device, DriverListener driverListener, SSLConfig clientSideSSLConfig) {
            return new CaviumDriver(device, driverListener, clientSideSSLConfig);
        }
    }
}
