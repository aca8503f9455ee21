/*
 * An Int reply equal to SUCCESS's code calls onSuccess; any other value is handed to onError
 * unchanged.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

class SetApSuccessConsumer(val action: SetApAction): Consumer<Int> {

    override fun accept(reply: Int) {
        if (reply == SettingReplyCode.SUCCESS.code) action.onSuccess.invoke() else action.onError.invoke(reply)
    }

}
