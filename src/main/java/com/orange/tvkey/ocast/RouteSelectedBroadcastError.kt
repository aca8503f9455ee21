/*
 * Ignores the Throwable, null included, and sends onKeySelected for the stored route to the
 * manager's cast listeners, the same as RouteSelectedBroadcastDone.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter

class RouteSelectedBroadcastError(
        private val callback: CastManager.MediaRouterCallBackImpl,
        private val route: MediaRouter.RouteInfo) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        callback.manager.sendEvent(callback.manager.castListeners) { it.onKeySelected(route) }
    }

}
