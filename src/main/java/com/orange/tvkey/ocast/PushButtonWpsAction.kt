/*
 * Sends a push-button WPS request through PrivateSettings, and two consumers route the reply to
 * onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

internal class PushButtonWpsAction(
	val castManager: CastManager,
	private val pinCode: Int?,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit
{

	override fun invoke(privateSettings: PrivateSettings)
	{
		// A null pinCode is sent as 0.
		privateSettings.pbWPS(pinCode ?: 0,
				PushButtonWpsSuccessConsumer(this),
				PushButtonWpsErrorConsumer(this)
		)
	}
}
