/*
 * Splits an HDMI reply by its code: the success code passes the whole HdmiInfo to onSuccess, and
 * any other code goes unchanged to onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.HdmiInfo
import org.ocast.core.setting.SettingReplyCode

class CheckHdmiInfoConsumer(
		private val owner: CheckHdmiLambda) : Consumer<HdmiInfo> {

	override fun accept(info: HdmiInfo) {
		with(owner) {
			val code = info.code
			if (code == SettingReplyCode.SUCCESS.code) {
				onSuccess(info)
			} else {
				onError(code)
			}
		}
	}

}
