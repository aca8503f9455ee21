/*
 * Any reboot failure goes to CastManager's unknown-error path, and the Throwable itself is
 * dropped.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class RebootErrorConsumer(private val action: RebootAction) : Consumer<Throwable>
{

	override fun accept(t: Throwable)
	{
		action.castManager.onUnknownError(action.onError)
	}
}
