// Stand-in for the cast SDK's entry point to one device: picks its driver and connects its modules.
package org.ocast.core;

import static org.ocast.core.CallbackThreadHandler.callback;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.ocast.core.function.Consumer;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.core.setting.DeviceSettingController;

/**
 * The driver is the one registered under a name the device's manufacturer contains (ignoring case),
 * e.g. manufacturer "Innopia" or "Cavium Inc." for the drivers registered as "Innopia" and "Cavium".
 * A device no driver matches fails every request with a DriverException.
 */
public class DeviceManager {

    private static final Map<String, Driver.Factory> FACTORIES = new LinkedHashMap<>();

    private final Device device;
    private final Driver driver;
    private final Set<Driver.Module> connectedModules = EnumSet.noneOf(Driver.Module.class);
    private final Map<String, ApplicationController> applicationControllers = new LinkedHashMap<>();

    public static void registerDriver(String name, Driver.Factory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(name, factory);
        }
    }

    public DeviceManager(Device device, SSLConfig sslConfig, Consumer<Throwable> onFailure) {
        this.device = device;
        Driver.Factory factory = findFactory(device.getManufacturer());
        driver = factory == null ? null : factory.createDriver(device, failure -> {
            synchronized (connectedModules) {
                connectedModules.clear();
            }
            callback(onFailure).accept(new DriverException(failure.name()));
        }, sslConfig);
        if (driver != null) {
            // Every event of the device goes to the streams of its application controllers.
            driver.registerBrowser(data -> {
                ArrayList<ApplicationController> controllers;
                synchronized (applicationControllers) {
                    controllers = new ArrayList<>(applicationControllers.values());
                }
                for (ApplicationController controller : controllers) {
                    controller.onData(data);
                }
            });
        }
    }

    public void getApplicationController(String applicationId, Consumer<ApplicationController> onSuccess, Consumer<Throwable> onError) {
        connect(Driver.Module.APPLICATION, () -> {
            ApplicationController controller;
            synchronized (applicationControllers) {
                controller = applicationControllers.get(applicationId);
                if (controller == null) {
                    controller = new ApplicationController(device, applicationId);
                    applicationControllers.put(applicationId, controller);
                }
            }
            callback(onSuccess).accept(controller);
        }, onError);
    }

    public BluetoothSecureSettingController getBluetoothSettingController(BluetoothSecureSettingController.BluetoothSecureSettingControllerListener listener) {
        return driver == null ? null : driver.getBluetoothSecureSettingController(listener);
    }

    public DeviceSettingController getDeviceSettingController(DeviceSettingController.DeviceSettingControllerListener listener) {
        return driver == null ? null : driver.getDeviceSettingController(listener);
    }

    public DeviceSecureSettingController getDeviceSecureSettingController(DeviceSecureSettingController.DeviceSecureSettingControllerListener listener) {
        return driver == null ? null : driver.getDeviceSecureSettingController(listener);
    }

    public void getPublicSettings(Consumer<PublicSettings> onSuccess, Consumer<Throwable> onError) {
        connect(Driver.Module.PUBLIC_SETTINGS, () -> callback(onSuccess).accept(driver.getPublicSettings()), onError);
    }

    public void getPrivateSettings(Consumer<PrivateSettings> onSuccess, Consumer<Throwable> onError) {
        connect(Driver.Module.PRIVATE_SETTINGS, () -> callback(onSuccess).accept(driver.getPrivateSettings()), onError);
    }

    public void releasePublicSettings(Runnable onSuccess) {
        release(Driver.Module.PUBLIC_SETTINGS, onSuccess);
    }

    public void releasePrivateSettings(Runnable onSuccess) {
        release(Driver.Module.PRIVATE_SETTINGS, onSuccess);
    }

    private void connect(Driver.Module module, Runnable onConnected, Consumer<Throwable> onError) {
        if (driver == null) {
            callback(onError).accept(new DriverException("no driver for " + device.getManufacturer()));
            return;
        }
        synchronized (connectedModules) {
            if (connectedModules.contains(module)) {
                onConnected.run();
                return;
            }
        }
        try {
            driver.connect(module, () -> {
                synchronized (connectedModules) {
                    connectedModules.add(module);
                }
                onConnected.run();
            }, callback(onError));
        } catch (DriverException e) {
            callback(onError).accept(e);
        }
    }

    private void release(Driver.Module module, Runnable onSuccess) {
        synchronized (connectedModules) {
            if (!connectedModules.remove(module)) {
                callback((Void v) -> onSuccess.run()).accept(null);
                return;
            }
        }
        driver.disconnect(module, () -> callback((Void v) -> onSuccess.run()).accept(null));
    }

    private static Driver.Factory findFactory(String manufacturer) {
        String lowerCase = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
        synchronized (FACTORIES) {
            for (Map.Entry<String, Driver.Factory> entry : FACTORIES.entrySet()) {
                if (lowerCase.contains(entry.getKey().toLowerCase(Locale.ROOT))) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
