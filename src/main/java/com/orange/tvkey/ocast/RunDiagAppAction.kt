/*
 * Starts diagnostics on the selected cast device and does nothing if none is selected, and the
 * callbacks broadcast start or stop.
 */
package com.orange.tvkey.ocast

internal class RunDiagAppAction(val castManager: CastManager) : () -> Unit
{

	override fun invoke()
	{
		castManager.selectedCastDevice?.run {
			startDiag(
					RunDiagAppStartedCallback(this@RunDiagAppAction),
					RunDiagAppErrorCallback(this@RunDiagAppAction)
			)
		}
	}
}
