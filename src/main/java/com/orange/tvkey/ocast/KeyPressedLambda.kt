/*
 * Stores a route id and a key string and delivers them to a listener's onKeyPressed when invoked.
 */
package com.orange.tvkey.ocast

internal class KeyPressedLambda(private val routeId: String, private val key: String) :
        (CastDevice.BluetoothSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.BluetoothSecureSettingControllerListener) =
            it.onKeyPressed(routeId, key)

}
