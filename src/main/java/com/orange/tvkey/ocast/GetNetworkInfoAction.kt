/*
 * Requests network info as a function of PrivateSettings; only PrivateSettingsImpl offers
 * getNetworkInfo, its reply goes to onSuccess, and thrown failures reach the manager's
 * unknown-error handler.
 */
package com.orange.tvkey.ocast

import com.orange.caviumdriver.settings.PrivateSettingsImpl
import org.ocast.core.PrivateSettings
import org.ocast.core.setting.NetworkInfo
import org.ocast.core.setting.SettingReplyCode

/**
 * Action instance to get network info.
 */
internal class GetNetworkInfoAction(val manager: CastManager,
                                    val onSuccess: (NetworkInfo) -> Unit,
                                    val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        if (privateSettings is PrivateSettingsImpl) {
            privateSettings.getNetworkInfo(
                GetNetworkInfoReplyConsumer(this),
                GetNetworkInfoErrorConsumer(this)
            )
        }
        else {
            // Any other settings object gets the not-implemented code directly in onError, and no
            // request is sent.
            this.onError(SettingReplyCode.NOT_IMPLEMENTED.code)
        }
    }
}
