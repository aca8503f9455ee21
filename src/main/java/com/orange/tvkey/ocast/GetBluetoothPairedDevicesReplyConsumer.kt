/*
 * Filters a Bluetooth device list reply down to named devices that are paired or connected and
 * passes them to onSuccess; a non-success code goes to onError instead.
 */
package com.orange.tvkey.ocast

import com.orange.tvkey.extension.isConnected
import com.orange.tvkey.extension.isPaired
import org.ocast.core.function.Consumer
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.BtDeviceList
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer for get paired bluetooth devices.
 */
internal class GetBluetoothPairedDevicesReplyConsumer(private val action: GetBluetoothPairedDevicesAction)
    : Consumer<BtDeviceList> {

    /**
     * Handle received reply.
     *
     * @param btDeviceList        bluetooth device list reply.
     */
    override fun accept(btDeviceList: BtDeviceList?) {
        if (btDeviceList!!.code == SettingReplyCode.SUCCESS.code) {
            val list = ArrayList<BtDevice>()
            // Example: devices named "", "A" neither paired nor connected, and "B" connected leave
            // only "B"; the list passed on may be empty.
            btDeviceList.devices.forEach { device ->
                if (device.name.isNotEmpty() && (device.isPaired || device.isConnected)) {
                    list.add(device)
                }
            }
            this.action.onSuccess(list)
        }
        else {
            this.action.onError(btDeviceList.code)
        }
    }
}
