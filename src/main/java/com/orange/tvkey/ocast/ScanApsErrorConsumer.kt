/*
 * Any scan failure is passed to the manager's unknown-error handling with onError, and the
 * Throwable is ignored.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class ScanApsErrorConsumer(val action: ScanApsAction): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        action.manager.onUnknownError(action.onError)
    }

}
