/*
 * Asks the given PrivateSettings for its devices; replies go to a list consumer and failures to an
 * error consumer, both reading this object's manager and callbacks.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class CheckHasPairedRemoteLambda(
		val manager: CastManager,
		val onSuccess: (Boolean) -> Unit,
		val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

	override fun invoke(privateSettings: PrivateSettings) {
		privateSettings.getDevices(listOf(),
				CheckHasPairedRemoteListConsumer(this),
				CheckHasPairedRemoteErrorConsumer(this))
	}

}
