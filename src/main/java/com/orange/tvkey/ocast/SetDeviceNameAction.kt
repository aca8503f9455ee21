/*
 * Wraps setting the device name to name as a function of PrivateSettings.
 * SetDeviceNameSuccessConsumer and SetDeviceNameErrorConsumer map the outcome onto onSuccess or
 * onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class SetDeviceNameAction(val manager: CastManager,
                          val name: String,
                          val onSuccess: (() -> Unit),
                          val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        privateSettings.setDeviceName(name,
                SetDeviceNameSuccessConsumer(this),
                SetDeviceNameErrorConsumer(this))
    }

}
