// Stands in for me.aflak.bluetooth's adapter state callback.
package me.aflak.bluetooth;

public interface BluetoothCallback {
    void onBluetoothTurningOn();
    void onBluetoothOn();
    void onBluetoothTurningOff();
    void onBluetoothOff();
    void onUserDeniedActivation();
}
