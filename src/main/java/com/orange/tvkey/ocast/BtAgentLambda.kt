/*
 * Captures a Bluetooth agent event and, when invoked with a listener, forwards its route id, mac,
 * type and value to onBtAgent.
 */
package com.orange.tvkey.ocast

internal class BtAgentLambda(
    private val routeId: String,
    private val mac: String,
    private val type: String,
    private val value: String
) : (CastDevice.BluetoothSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.BluetoothSecureSettingControllerListener) =
            it.onBtAgent(routeId, mac, type, value)

}
