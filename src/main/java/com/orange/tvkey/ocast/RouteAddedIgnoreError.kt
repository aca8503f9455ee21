/*
 * A single shared error callback that accepts any Throwable, null included, and does nothing.
 */
package com.orange.tvkey.ocast

object RouteAddedIgnoreError : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) { }

}
