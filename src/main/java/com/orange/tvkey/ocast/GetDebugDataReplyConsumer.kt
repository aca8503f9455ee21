package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.DebugData
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer for get debug data.
 */
internal class GetDebugDataReplyConsumer(private val action: GetDebugDataAction) : Consumer<DebugData> {

    /**
     * Handle received debug data.
     *
     * @param debugData        the debug data.
     */
    override fun accept(debugData: DebugData?) {
        // A null reply makes !! throw. On success the whole reply object, code included, goes to
        // onSuccess.
        val code = debugData!!.code
        if (code == SettingReplyCode.SUCCESS.code) {
            action.onSuccess(debugData)
        }
        else {
            action.onError(code)
        }
    }
}
