// Stands in for me.aflak.bluetooth's discovery callback.
package me.aflak.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DiscoveryCallback {
    void onDiscoveryStarted();
    void onDiscoveryFinished();
    void onDeviceFound(BluetoothDevice device);
    void onDevicePaired(BluetoothDevice device);
    void onDeviceUnpaired(BluetoothDevice device);
    void onError(String message);
}
