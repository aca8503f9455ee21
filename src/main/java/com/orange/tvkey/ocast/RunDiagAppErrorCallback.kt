/*
 * A failed diagnostic start is sent to castListeners as the stopped event, with diag state false.
 */
package com.orange.tvkey.ocast

internal class RunDiagAppErrorCallback(private val action: RunDiagAppAction) : (Throwable) -> Unit
{

	override fun invoke(throwable: Throwable)
	{
		action.castManager.sendEvent(
				action.castManager.castListeners,
				RunDiagAppStoppedNotifier
		)
	}
}
