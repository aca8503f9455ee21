/*
 * Carries a route id with x and y coordinates and passes them unchanged to a listener's
 * onMouseMoved.
 */
package com.orange.tvkey.ocast

internal class MouseMovedLambda(private val routeId: String, private val x: Int, private val y: Int) :
        (CastDevice.BluetoothSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.BluetoothSecureSettingControllerListener) =
            it.onMouseMoved(routeId, x, y)

}
