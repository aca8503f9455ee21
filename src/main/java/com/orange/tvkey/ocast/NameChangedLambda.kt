/*
 * Keeps a route id and a new name and reports them through a secure setting listener's
 * nameChanged.
 */
package com.orange.tvkey.ocast

internal class NameChangedLambda(private val routeId: String, private val name: String) :
        (CastDevice.DeviceSecureSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.DeviceSecureSettingControllerListener) =
            it.nameChanged(routeId, name)

}
