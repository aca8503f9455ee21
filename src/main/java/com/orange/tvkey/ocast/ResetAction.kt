/*
 * Asks PrivateSettings to reset, with paired consumers that report the reply to this action's
 * onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

internal class ResetAction(
	val castManager: CastManager,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit
{

	override fun invoke(privateSettings: PrivateSettings)
	{
		privateSettings.reset(
				ResetSuccessConsumer(this),
				ResetErrorConsumer(this)
		)
	}
}
