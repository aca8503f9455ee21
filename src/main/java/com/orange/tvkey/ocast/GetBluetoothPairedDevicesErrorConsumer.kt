package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

/**
 * Action error consumer for get paired bluetooth devices.
 */
internal class GetBluetoothPairedDevicesErrorConsumer(private val action: GetBluetoothPairedDevicesAction)
    : Consumer<Throwable> {

    /**
     * When action has failed, reply an unknown error.
     *
     * @param error         the error.
     */
    override fun accept(error: Throwable?) {
        // The Throwable is not passed on. onError is reached only through the manager's
        // unknown-error handling.
        this.action.manager.onUnknownError(this.action.onError)
    }
}
