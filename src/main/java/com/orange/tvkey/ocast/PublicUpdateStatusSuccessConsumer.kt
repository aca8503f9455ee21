/*
 * Checks the reply code carried by a delivered UpdateStatus before treating it as a success.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus

internal class PublicUpdateStatusSuccessConsumer(private val lambda: PublicUpdateStatusLambda) : Consumer<UpdateStatus> {

    override fun accept(updateStatus: UpdateStatus) {
        lambda.manager.run {
            val code = updateStatus.code
            // takeIf keeps onSuccess only for the SUCCESS code. Any other code, for example
            // NOT_IMPLEMENTED's, makes the chain null and goes to onError(code).
            lambda.onSuccess.takeIf { code == SettingReplyCode.SUCCESS.code }?.invoke(updateStatus)
                ?: lambda.onError(code)
        }
    }

}
