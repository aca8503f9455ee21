/*
 * Any pin-code send failure is passed to the manager's unknown-error handling with onError, and
 * the Throwable is unused.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

class SendPinCodeErrorConsumer(val action: SendBluetoothPinCodeAction): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        action.manager.onUnknownError(action.onError)
    }

}
