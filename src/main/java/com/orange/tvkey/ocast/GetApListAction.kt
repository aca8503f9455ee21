package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.APInfo

/**
 * Action instance for get AP list.
 */
internal class GetApListAction(val manager: CastManager,
                               val onSuccess: (List<APInfo>) -> Unit,
                               val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // Each consumer holds this action and answers through its onSuccess or onError callback.
        privateSettings.getAPList(
            GetApListReplyConsumer(this),
            GetApListErrorConsumer(this)
        )
    }
}
