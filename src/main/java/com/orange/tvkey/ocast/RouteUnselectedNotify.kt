/*
 * Wraps a route so that each CastListener it is applied to gets onKeyUnselected for that route.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter

class RouteUnselectedNotify(private val route: MediaRouter.RouteInfo) : (CastListener) -> Unit {

    override fun invoke(listener: CastListener) {
        listener.onKeyUnselected(route)
    }

}
