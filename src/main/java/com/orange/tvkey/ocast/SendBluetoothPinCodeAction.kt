/*
 * Wraps sending pinCode as a function of PrivateSettings, with the string passed unchanged.
 * SendPinCodeSuccessConsumer and SendPinCodeErrorConsumer map the outcome onto onSuccess or
 * onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class SendBluetoothPinCodeAction(val manager: CastManager,
                                 val pinCode: String,
                                 val onSuccess: (() -> Unit),
                                 val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        privateSettings.sendPinCode(pinCode,
                SendPinCodeSuccessConsumer(this),
                SendPinCodeErrorConsumer(this))
    }

}
