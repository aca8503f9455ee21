/*
 * Handles a failed cast-device creation by first removing the route's device from the manager,
 * then calling sendSelectedKeyEvent for the route id with a block that calls onKeyLost.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter
import org.ocast.core.function.Consumer
import timber.log.Timber

class CreateCastDeviceFailureConsumer(val manager: CastManager,
									  val route: MediaRouter.RouteInfo,
									  val onInitDone: () -> Unit,
									  val onFailure: (Throwable?) -> Unit) : Consumer<Throwable> {

	override fun accept(failure: Throwable) {
		manager.removeDevice(route)
		// The analytics error and the log line are inside the block, so they happen only when, and
		// as often as, sendSelectedKeyEvent runs it.
		manager.sendSelectedKeyEvent(manager.castListeners, route.id) {
			it.onKeyLost(route)
			manager.analyticsTools.logError("CTA04")
			Timber.e("[CastManager] FAIL " + failure.message + ", route " + route.name)
		}
	}

}
