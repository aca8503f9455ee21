/*
 * Calls onSuccess when the reply's code equals SUCCESS's code; otherwise it forwards that code to
 * onError. Both calls are made directly.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SendCommandReply
import org.ocast.core.setting.SettingReplyCode

class SendCommandSuccessConsumer(val action: SendBluetoothCommandAction): Consumer<SendCommandReply> {

    override fun accept(reply: SendCommandReply) {
        if (reply.code == SettingReplyCode.SUCCESS.code) action.onSuccess.invoke() else action.onError.invoke(reply.code)
    }

}
