/*
 * When invoked, reaches the manager through the callback and sends its cast listeners an event
 * calling onKeySelected with the stored route.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter

class RouteSelectedBroadcastDone(
        private val callback: CastManager.MediaRouterCallBackImpl,
        private val route: MediaRouter.RouteInfo) : () -> Unit {

    override fun invoke() {
        callback.manager.sendEvent(callback.manager.castListeners) { it.onKeySelected(route) }
    }

}
