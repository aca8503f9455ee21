/*
 * Sends any stick check failure, whatever the exception, to the manager's unknown-error handling
 * with the lambda's onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class CheckStickErrorConsumer(
		private val owner: CheckStickLambda) : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		owner.manager.onUnknownError(owner.onError)
	}

}
