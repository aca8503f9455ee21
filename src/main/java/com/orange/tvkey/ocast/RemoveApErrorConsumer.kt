/*
 * Any failure to remove the access point goes to CastManager's unknown-error path, and the
 * Throwable is dropped.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class RemoveApErrorConsumer(private val action: RemoveApAction) : Consumer<Throwable>
{

	override fun accept(t: Throwable)
	{
		action.castManager.onUnknownError(action.onError)
	}
}
