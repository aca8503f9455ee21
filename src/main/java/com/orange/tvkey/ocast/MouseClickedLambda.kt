/*
 * Stores a route id and a key string and delivers them to a listener's onMouseClicked on each
 * invocation.
 */
package com.orange.tvkey.ocast

internal class MouseClickedLambda(private val routeId: String, private val key: String) :
        (CastDevice.BluetoothSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.BluetoothSecureSettingControllerListener) =
            it.onMouseClicked(routeId, key)

}
