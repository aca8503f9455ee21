package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.DebugData

/**
 * Action instance for get debug data.
 */
internal class GetDebugDataAction(val manager: CastManager,
                                  val onSuccess: (DebugData) -> Unit,
                                  val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // Each consumer holds this action and answers through its onSuccess or onError callback.
        privateSettings.getDebugData(
            GetDebugDataReplyConsumer(this),
            GetDebugDataErrorConsumer(this)
        )
    }
}
