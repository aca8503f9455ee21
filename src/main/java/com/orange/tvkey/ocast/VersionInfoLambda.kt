/*
 * Requests version info from any PrivateSettings, with no type check. Consumers bound to this
 * object carry the reply back to onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.VersionInfo

internal class VersionInfoLambda(
    val manager: CastManager,
    val onSuccess: (VersionInfo) -> Unit,
    val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {

    override operator fun invoke(privateSettings: PrivateSettings) {
        privateSettings.getInfo(
            VersionInfoSuccessConsumer(this),
            VersionInfoErrorConsumer(this)
        )
    }

}
