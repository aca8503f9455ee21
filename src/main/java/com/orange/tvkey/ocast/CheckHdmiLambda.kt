/*
 * Runs an HDMI check on the PrivateSettings it is invoked with, wiring the reply and failure
 * consumers back to this object's manager and callbacks.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.HdmiInfo

class CheckHdmiLambda(
		val manager: CastManager,
		val onSuccess: (HdmiInfo) -> Unit,
		val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

	override fun invoke(privateSettings: PrivateSettings) {
		privateSettings.checkHdmi(
				CheckHdmiInfoConsumer(this),
				CheckHdmiErrorConsumer(this))
	}

}
