/*
 * Binds a route id to an UpdateStatus so that invoking it with a device setting listener delivers
 * both through onUpdateStatus.
 */
package com.orange.tvkey.ocast

import org.ocast.core.setting.UpdateStatus

internal class DeviceUpdateStatusLambda(private val routeId: String, private val updateStatus: UpdateStatus) :
    (CastDevice.DeviceSettingControllerListener) -> Unit {

    override fun invoke(it: CastDevice.DeviceSettingControllerListener) =
            it.onUpdateStatus(routeId, updateStatus)
}
