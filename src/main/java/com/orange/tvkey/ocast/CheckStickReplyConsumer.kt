/*
 * Splits a CheckStickReply by its code: the success code sends the whole reply to onSuccess, and
 * any other code is passed as-is to onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.CheckStickReply
import org.ocast.core.setting.SettingReplyCode

class CheckStickReplyConsumer(
		private val owner: CheckStickLambda) : Consumer<CheckStickReply> {

	override fun accept(reply: CheckStickReply) {
		with(owner) {
			val code = reply.code
			if (code == SettingReplyCode.SUCCESS.code) {
				onSuccess(reply)
			} else {
				onError(code)
			}
		}
	}

}
