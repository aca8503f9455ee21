/*
 * Accepts a delivered VersionInfo only when its reply code equals SUCCESS.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.VersionInfo

internal class VersionInfoSuccessConsumer(private val lambda: VersionInfoLambda) : Consumer<VersionInfo> {

    override fun accept(versionInfo: VersionInfo) {
        lambda.manager.run {
            val code = versionInfo.code
            // A SUCCESS code invokes onSuccess. Any other code makes takeIf return null, so the
            // elvis passes that code to onError.
            lambda.onSuccess.takeIf { code == SettingReplyCode.SUCCESS.code }?.invoke(versionInfo)
                ?: lambda.onError(code)
        }
    }

}
