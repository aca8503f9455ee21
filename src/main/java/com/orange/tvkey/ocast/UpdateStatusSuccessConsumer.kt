/*
 * Accepts a delivered UpdateStatus only when its own reply code says SUCCESS.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus

internal class UpdateStatusSuccessConsumer(private val lambda: UpdateStatusLambda) : Consumer<UpdateStatus> {

    override fun accept(updateStatus: UpdateStatus) {
        lambda.manager.run {
            val code = updateStatus.code
            // A matching code gives onSuccess(updateStatus). Any other code leaves takeIf null, so
            // onError receives that same code unchanged.
            lambda.onSuccess.takeIf { code == SettingReplyCode.SUCCESS.code }?.invoke(updateStatus)
                ?: lambda.onError(code)
        }
    }

}
