/*
 * Asks public settings for the update status and passes consumers that report back through this
 * object's manager and callbacks; unlike UpdateStatusLambda, it makes no settings type check.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PublicSettings
import org.ocast.core.setting.UpdateStatus

internal class PublicUpdateStatusLambda(
    val manager: CastManager,
    val onSuccess: (UpdateStatus) -> Unit,
    val onError: (Int) -> Unit
) : (PublicSettings) -> Unit {

    override operator fun invoke(publicSettings: PublicSettings) {
        publicSettings.getUpdateStatus(
            PublicUpdateStatusSuccessConsumer(this),
            PublicUpdateStatusErrorConsumer(this)
        )
    }

}
