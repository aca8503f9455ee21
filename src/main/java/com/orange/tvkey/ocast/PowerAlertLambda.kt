/*
 * Binds a route id and hands it to a listener's powerAlert when invoked.
 */
package com.orange.tvkey.ocast

internal class PowerAlertLambda(private val routeId: String) : (CastDevice.DeviceSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.DeviceSecureSettingControllerListener) = it.powerAlert(routeId)

}
