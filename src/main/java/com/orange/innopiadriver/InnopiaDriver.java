/*
 * Extends the reference driver so that an event arriving on a link is passed on only when its
 * service fits the module that link is registered under. It also adds accessors for the private
 * settings wrapper and for three secure setting controllers. Incoming events go through onEvent,
 * which looks up the link's module in the inherited links map, decides whether to accept the
 * event, and hands accepted events to the reference implementation. The nested factory builds
 * drivers with or without an SSL configuration by calling the matching constructor.
 */
package com.orange.innopiadriver;

import com.orange.innopiadriver.controller.BluetoothSecureSettingControllerImpl;
import com.orange.innopiadriver.controller.DeviceSecureSettingControllerImpl;
import com.orange.innopiadriver.controller.NetworkSecureSettingControllerImpl;
import com.orange.innopiadriver.setting.PrivateSettingsImpl;

import java.util.Map;

import org.ocast.core.Device;
import org.ocast.core.Driver;
import org.ocast.core.DriverEvent;
import org.ocast.core.Link;
import org.ocast.core.PrivateSettings;
import org.ocast.core.SSLConfig;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.core.setting.NetworkSecureSettingController;
import org.ocast.referencedriver.ReferenceDriver;
import org.ocast.referencedriver.payload.EventPayload;
import org.ocast.referencedriver.setting.PublicSettingsImpl;

public class InnopiaDriver extends ReferenceDriver {

    public static final String DRIVER_ID = "Innopia";

    /**
     * Construct a driver to handle link module
     */
    public InnopiaDriver(Device device, DriverListener listener) {
        super(device, listener);
    }

    /**
     * Construct a driver to handle link module
     */
    public InnopiaDriver(Device device, DriverListener listener, SSLConfig sslConfig) {
        super(device, listener, sslConfig);
    }


    /**
     * Filters before delegating. An event is dropped only when all three hold: it is an
     * EventPayload, its link is found in links, and its service fails the rule for that module.
     * Everything else reaches super.onEvent unchanged.
     */
    @Override
    public void onEvent(Link link, DriverEvent event) {
        Boolean accept = true;

        if (event instanceof EventPayload) {
            String service = ((EventPayload) event).getService();

            Module module = null;
            // Looks up the module by value: scans each module-to-link entry and stops at the first
            // whose link equals the incoming one. A link stored under two modules therefore
            // resolves to whichever entry the iteration reaches first.
            for (Map.Entry<Module, Link> entry : links.entrySet()) {
                if (entry.getValue().equals(link)) {
                    module = entry.getKey();
                    break;
                }
            }
            // An unknown link, or a module not named in the switch, leaves accept at true, so the
            // event is delivered.
            if (module != null) {
                switch (module) {
                    case APPLICATION:
                        // The application link may not carry settings traffic. A service listed by
                        // either settings class is rejected here, and any other service passes.
                        accept = !PublicSettingsImpl.getAllServices().contains(service) && !PrivateSettingsImpl.getAllServices().contains(service);
                        break;
                    case PRIVATE_SETTINGS:
                        // Settings links work the other way round: only services listed by their
                        // own class get through. So a public settings service arriving on the
                        // private link is dropped, and the reverse holds too.
                        accept = PrivateSettingsImpl.getAllServices().contains(service);
                        break;
                    case PUBLIC_SETTINGS:
                        accept = PublicSettingsImpl.getAllServices().contains(service);
                        break;
                }
            }
        }

        if (accept) {
            super.onEvent(link, event);
        }
    }

    /**
     * Get the {@link PrivateSettings} module for this driver
     */
    public PrivateSettings getPrivateSettings() {
        // Builds a new wrapper on each call around the link stored under PRIVATE_SETTINGS at that
        // moment, rather than caching one.
        return new PrivateSettingsImpl(links.get(Module.PRIVATE_SETTINGS));
    }

    /**
     * Each controller getter makes a fresh controller bound only to the given listener; the driver
     * keeps no reference to it.
     */
    public BluetoothSecureSettingController getBluetoothSecureSettingController(BluetoothSecureSettingController.BluetoothSecureSettingControllerListener listener) {
        return new BluetoothSecureSettingControllerImpl(listener);
    }

    public NetworkSecureSettingController getNetworkSecureSettingController(NetworkSecureSettingController.NetworkSecureSettingControllerListener listener) {
        return new NetworkSecureSettingControllerImpl(listener);
    }

    public DeviceSecureSettingController getDeviceSecureSettingController(DeviceSecureSettingController.DeviceSecureSettingControllerListener listener) {
        return new DeviceSecureSettingControllerImpl(listener);
    }

    /**
     * The two-argument method is declared to return the concrete driver type, while the
     * three-argument one returns the Driver interface.
     */
    public static class InnopiaFactory implements Factory {

        /**
         * Create a new driver instance
         */
        public InnopiaDriver createDriver(Device device, DriverListener listener) {
            return new InnopiaDriver(device, listener);
        }

        /**
         * Create a new driver instance with sslConfig
         */
        public Driver createDriver(Device device, DriverListener listener, SSLConfig sslConfig) {
            return new InnopiaDriver(device, listener, sslConfig);
        }
    }
}
