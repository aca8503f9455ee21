/*
 * Gives a Bluetooth device a label, using its address when it has no name.
 */
package com.orange.tvkey.extension

import android.bluetooth.BluetoothDevice

val BluetoothDevice.displayName: String?
    get() = name ?: address
