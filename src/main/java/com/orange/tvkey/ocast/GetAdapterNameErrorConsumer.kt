package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

/**
 * Action error consumer to get adapter name.
 */
internal class GetAdapterNameErrorConsumer(private val action: GetAdapterNameAction) : Consumer<Throwable> {

    /**
     * When action has failed, reply an unknown error.
     *
     * @param error         the error.
     */
    override fun accept(error: Throwable?) {
        // The Throwable is not passed on. onError is reached only through the manager.
        action.manager.onUnknownError(action.onError)
    }
}
