/*
 * Turns a failed player status request into manager.onUnknownError with the caller's onError; the
 * throwable is not passed on.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class PlayerStatusErrorConsumer(private val lambda: PlayerStatusLambda) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }

}
