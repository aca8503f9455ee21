package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.PinCode
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer for get AP PIN CODE.
 */
internal class GetApPinCodeReplyConsumer(private val action: GetApPinCodeAction) : Consumer<PinCode> {

    /**
     * Handle received reply.
     *
     * @param pinCodeReply        pin code reply.
     */
    override fun accept(pinCodeReply: PinCode?) {
        // A null reply makes !! throw here.
        val code: Int = pinCodeReply!!.code
        val pinCode = pinCodeReply.pinCode
        if (code == SettingReplyCode.SUCCESS.code) {
            action.onSuccess(pinCode)
        }
        else {
            action.onError(code)
        }
    }
}
