/*
 * On a failed public update status request, calls manager.onUnknownError with onError and ignores
 * the throwable.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class PublicUpdateStatusErrorConsumer(private val lambda: PublicUpdateStatusLambda) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }

}
