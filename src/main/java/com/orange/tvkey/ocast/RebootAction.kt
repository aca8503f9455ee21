/*
 * Asks PrivateSettings to reboot, with paired consumers that report the reply to this action's
 * onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

internal class RebootAction(
	val castManager: CastManager,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit
{

	override fun invoke(privateSettings: PrivateSettings)
	{
		privateSettings.reboot(
				RebootSuccessConsumer(this),
				RebootErrorConsumer(this)
		)
	}
}
