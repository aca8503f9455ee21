/*
 * Runs checkStick with the stored op on the given PrivateSettings; replies go to
 * CheckStickReplyConsumer and failures to CheckStickErrorConsumer, both reading this object's
 * fields.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.CheckStickReply

class CheckStickLambda(
		val manager: CastManager,
		val op: Int,
		val onSuccess: (CheckStickReply) -> Unit,
		val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

	override fun invoke(privateSettings: PrivateSettings) {
		privateSettings.checkStick(
				op,
				CheckStickReplyConsumer(this),
				CheckStickErrorConsumer(this))
	}

}
