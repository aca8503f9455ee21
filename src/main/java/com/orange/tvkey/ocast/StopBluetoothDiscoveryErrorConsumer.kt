/*
 * Any stop-discovery failure is passed to the manager's unknown-error handling with onError, and
 * the Throwable itself is ignored.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class StopBluetoothDiscoveryErrorConsumer(val action: StopBluetoothDiscoveryAction): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        action.manager.onUnknownError(action.onError)
    }

}
