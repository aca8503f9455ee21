/*
 * On a failed version info request, calls manager.onUnknownError with onError, discarding the
 * throwable.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class VersionInfoErrorConsumer(private val lambda: VersionInfoLambda) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }

}
