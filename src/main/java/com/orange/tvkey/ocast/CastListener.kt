package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter

/**
 * Every method has an empty default body, so implementers override only the events they need. Key
 * events carry the MediaRouter.RouteInfo of the route concerned, while onDiagStateChanged reports
 * only whether the diagnostic succeeded.
 */
interface CastListener {
    /**
     * Notify when a key has been selected as the main key.
     *
     * @param routeInfo             the new main key where this listener has been registered to.
     */
    fun onKeySelected(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when the current main key has lost and a new key has been selected.
     */
    fun onKeyUnselected(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when a new [MediaRouter.RouteInfo] has been added and ready to be used.
     *
     * @param routeInfo             the new [MediaRouter.RouteInfo].
     */
    fun onKeyAdded(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when a [MediaRouter.RouteInfo] has been removed and can no longer be used.
     *
     * @param routeInfo             the previous [MediaRouter.RouteInfo].
     */
    fun onKeyRemoved(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when an information of a [MediaRouter.RouteInfo] has changed.
     *
     * @param routeInfo             the updated [MediaRouter.RouteInfo].
     */
    fun onKeyChanged(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when a [MediaRouter.RouteInfo] has been removed without notifying the user's device.
     * The key might still be available.
     *
     * @param routeInfo             the previous [MediaRouter.RouteInfo].
     */
    fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when this device can't connect to the provided key.
     *
     * @param routeInfo             the current [MediaRouter.RouteInfo].
     */
    fun onKeyConnectingError(routeInfo: MediaRouter.RouteInfo) {}

    /**
     * Notify when a diagnostic has been done.
     *
     * @param success               the result of the diagnostic.
     */
    fun onDiagStateChanged(success: Boolean) {}
}
