/*
 * Accepts a delivered WifiInfo only when its own reply code is SUCCESS.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.WifiInfo

internal class WifiInfoSuccessConsumer(private val lambda: WifiInfoLambda) : Consumer<WifiInfo> {

    override fun accept(wifiInfo: WifiInfo) {
        lambda.manager.run {
            val code = wifiInfo.code
            // The SUCCESS code reaches onSuccess. Any other code turns takeIf into null, and
            // onError gets that code.
            lambda.onSuccess.takeIf { code == SettingReplyCode.SUCCESS.code }?.invoke(wifiInfo)
                ?: lambda.onError(code)
        }
    }

}
