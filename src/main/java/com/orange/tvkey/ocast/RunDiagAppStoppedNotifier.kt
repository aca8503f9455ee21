/*
 * Tells one CastListener that diagnostics are not running.
 */
package com.orange.tvkey.ocast

internal object RunDiagAppStoppedNotifier : (CastListener) -> Unit
{

	override fun invoke(castListener: CastListener)
	{
		castListener.onDiagStateChanged(false)
	}
}
