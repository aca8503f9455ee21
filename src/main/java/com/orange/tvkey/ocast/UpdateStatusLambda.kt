/*
 * Fetches the update status through the driver's private settings and sends the result to the
 * caller's callbacks. It uses a success and an error consumer that both read this object's
 * manager, onSuccess and onError.
 */
package com.orange.tvkey.ocast

import com.orange.caviumdriver.settings.PrivateSettingsImpl
import org.ocast.core.PrivateSettings
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus

internal class UpdateStatusLambda(
    val manager: CastManager,
    val onSuccess: (UpdateStatus) -> Unit,
    val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {

    /**
     * When the cast fails, onError is reported directly inside invoke and no request is sent.
     */
    override operator fun invoke(privateSettings: PrivateSettings) {
        // Settings other than the driver implementation report NOT_IMPLEMENTED
        (privateSettings as? PrivateSettingsImpl)?.getUpdateStatus(
            UpdateStatusSuccessConsumer(this),
            UpdateStatusErrorConsumer(this)
        ) ?: onError(SettingReplyCode.NOT_IMPLEMENTED.code)
    }

}
