/*
 * On a failed Wi-Fi info request, calls manager.onUnknownError with onError and drops the
 * throwable.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class WifiInfoErrorConsumer(private val lambda: WifiInfoLambda) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }

}
