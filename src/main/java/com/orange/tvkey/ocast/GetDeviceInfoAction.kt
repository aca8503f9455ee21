package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.DeviceInfo

/**
 * Action instance for get device info.
 */
internal class GetDeviceInfoAction(val manager: CastManager,
                                   val onSuccess: (DeviceInfo) -> Unit,
                                   val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // Each consumer holds this action and answers through its onSuccess or onError callback.
        privateSettings.getDeviceInfo(
            GetDeviceInfoReplyConsumer(this),
            GetDeviceInfoErrorConsumer(this)
        )
    }
}
