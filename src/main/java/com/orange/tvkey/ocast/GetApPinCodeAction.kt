package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

/**
 * Action instance for get AP PIN CODE.
 */
internal class GetApPinCodeAction(val manager: CastManager,
                                  val onSuccess: (Int) -> Unit,
                                  val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // Each consumer holds this action and answers through its onSuccess or onError callback.
        privateSettings.getAPPinCode(
            GetApPinCodeReplyConsumer(this),
            GetApPinCodeErrorConsumer(this)
        )
    }
}
