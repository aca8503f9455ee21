/*
 * Tells one CastListener that diagnostics are now running.
 */
package com.orange.tvkey.ocast

internal object RunDiagAppStartedNotifier : (CastListener) -> Unit
{

	override fun invoke(castListener: CastListener)
	{
		castListener.onDiagStateChanged(true)
	}
}
