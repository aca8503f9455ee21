/*
 * Wraps a route so that each CastListener it is applied to gets onKeyAdded for that route.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter

class RouteAddedNotify(private val route: MediaRouter.RouteInfo) : (CastListener) -> Unit {

    override fun invoke(listener: CastListener) {
        listener.onKeyAdded(route)
    }

}
