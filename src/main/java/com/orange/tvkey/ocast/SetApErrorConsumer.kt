/*
 * Any set-AP failure is passed to the manager's unknown-error handling with onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class SetApErrorConsumer(val action: SetApAction): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        action.manager.onUnknownError(action.onError)
    }

}
