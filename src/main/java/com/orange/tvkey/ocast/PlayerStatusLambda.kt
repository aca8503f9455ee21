/*
 * Requests the player status from private settings and sends the outcome to the caller's
 * callbacks. A success consumer and an error consumer each get this object and read its fields
 * when they answer.
 */
package com.orange.tvkey.ocast

import com.orange.caviumdriver.settings.PrivateSettingsImpl
import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import org.ocast.core.PrivateSettings
import org.ocast.core.setting.SettingReplyCode

internal class PlayerStatusLambda(
    val manager: CastManager,
    val onSuccess: (PlayerStatusInfo) -> Unit,
    val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {

    /**
     * When the cast fails, onError is called directly inside invoke rather than from one of the
     * consumers.
     */
    override operator fun invoke(privateSettings: PrivateSettings) {
        // Settings other than the driver implementation report NOT_IMPLEMENTED
        (privateSettings as? PrivateSettingsImpl)?.getPlayerStatus(
            PlayerStatusSuccessConsumer(this),
            PlayerStatusErrorConsumer(this)
        ) ?: onError(SettingReplyCode.NOT_IMPLEMENTED.code)
    }

}
