package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer for get device info.
 */
internal class GetDeviceInfoReplyConsumer(private val action: GetDeviceInfoAction) : Consumer<DeviceInfo> {

    /**
     * Handle received device info reply.
     *
     * @param deviceInfo        device info.
     */
    override fun accept(deviceInfo: DeviceInfo?) {
        // A null reply makes !! throw. On success the whole reply object, code included, goes to
        // onSuccess.
        val code: Int = deviceInfo!!.code
        if (code == SettingReplyCode.SUCCESS.code) {
            action.onSuccess(deviceInfo)
        }
        else {
            action.onError(code)
        }
    }
}
