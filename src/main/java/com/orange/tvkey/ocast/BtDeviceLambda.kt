/*
 * Holds a route id and a BtDevice and, each time it is invoked with a listener, passes both to
 * that listener's onBtDevice.
 */
package com.orange.tvkey.ocast

import org.ocast.core.setting.BtDevice

internal class BtDeviceLambda(private val routeId: String, private val btDevice: BtDevice) :
        (CastDevice.BluetoothSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.BluetoothSecureSettingControllerListener) =
            it.onBtDevice(routeId, btDevice)

}
