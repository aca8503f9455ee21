package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer to filter services.
 */
internal class FilterServicesReplyConsumer(private val action: FilterServicesAction) : Consumer<Int> {

    /**
     * Handle received code and reply it to the client callback.
     *
     * @param code the reply code.
     */
    override fun accept(code: Int) {
        // Only the success code reaches onSuccess. Every other code, known or not, goes to onError
        // unchanged.
        if (code == SettingReplyCode.SUCCESS.code) {
            action.onSuccess()
        }
        else {
            action.onError(code)
        }
    }
}
