/*
 * Asks PrivateSettings to remove the access point named by ssid, and the paired consumers report
 * the reply to onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

internal class RemoveApAction(
	val castManager: CastManager,
	private val ssid: String,
	val onSuccess: () -> Unit,
	val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit
{

	override fun invoke(privateSettings: PrivateSettings)
	{
		privateSettings.remAP(
				ssid,
				RemoveApSuccessConsumer(this),
				RemoveApErrorConsumer(this)
		)
	}
}
