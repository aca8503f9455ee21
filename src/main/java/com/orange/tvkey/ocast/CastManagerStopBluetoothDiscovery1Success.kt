package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

internal class CastManagerStopBluetoothDiscovery1Success(private val lambda: CastManagerStopBluetoothDiscovery1) : Consumer<Int> {
    override fun accept(reply: Int) {
        if (reply == SettingReplyCode.SUCCESS.code) lambda.onSuccess.invoke() else lambda.onError.invoke(reply)
    }
}
