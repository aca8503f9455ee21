/*
 * Any failure of the WPS request goes to CastManager's unknown-error path, and the Throwable is
 * ignored.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class PushButtonWpsErrorConsumer(private val action: PushButtonWpsAction) : Consumer<Throwable>
{

	override fun accept(t: Throwable)
	{
		action.castManager.onUnknownError(action.onError)
	}
}
