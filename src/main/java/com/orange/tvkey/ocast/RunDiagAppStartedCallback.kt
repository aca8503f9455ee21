/*
 * Once diagnostics start, sends castListeners the started event, with diag state true.
 */
package com.orange.tvkey.ocast

internal class RunDiagAppStartedCallback(private val action: RunDiagAppAction) : () -> Unit
{

	override fun invoke()
	{
		action.castManager.sendEvent(
				action.castManager.castListeners,
				RunDiagAppStartedNotifier
		)
	}
}
