/*
 * Turns a failed update status request into manager.onUnknownError with onError; the throwable is
 * dropped.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class UpdateStatusErrorConsumer(private val lambda: UpdateStatusLambda) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }

}
