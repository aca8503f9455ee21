/*
 * Sends any HDMI check failure, whatever the exception, to the manager's unknown-error handling
 * with the lambda's onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class CheckHdmiErrorConsumer(
		private val owner: CheckHdmiLambda) : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		owner.manager.onUnknownError(owner.onError)
	}

}
