/*
 * The reply is a bare Int. SUCCESS's code triggers onSuccess, and any other value is passed to
 * onError unchanged.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

class SendPinCodeSuccessConsumer(val action: SendBluetoothPinCodeAction): Consumer<Int> {

    override fun accept(reply: Int) {
        if (reply == SettingReplyCode.SUCCESS.code) action.onSuccess.invoke() else action.onError.invoke(reply)
    }
}
