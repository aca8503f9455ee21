/*
 * Any device-name failure is passed to the manager's unknown-error handling with onError, and the
 * Throwable is unused.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class SetDeviceNameErrorConsumer(val action: SetDeviceNameAction): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        action.manager.onUnknownError(action.onError)
    }

}
