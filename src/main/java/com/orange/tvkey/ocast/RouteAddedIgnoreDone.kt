/*
 * A single shared callback that does nothing when invoked, for callers needing a () -> Unit.
 */
package com.orange.tvkey.ocast

object RouteAddedIgnoreDone : () -> Unit {

    override fun invoke() {}

}
