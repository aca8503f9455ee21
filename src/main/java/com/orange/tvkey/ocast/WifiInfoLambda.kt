/*
 * Requests Wi-Fi info from any PrivateSettings, with no type check. Consumers bound to this object
 * return the reply to onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.WifiInfo

internal class WifiInfoLambda(
    val manager: CastManager,
    val onSuccess: (WifiInfo) -> Unit,
    val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {

    override operator fun invoke(privateSettings: PrivateSettings) {
        privateSettings.getWifiInfo(
            WifiInfoSuccessConsumer(this),
            WifiInfoErrorConsumer(this)
        )
    }

}
