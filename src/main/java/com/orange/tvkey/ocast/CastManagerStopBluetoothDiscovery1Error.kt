package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

internal class CastManagerStopBluetoothDiscovery1Error(private val lambda: CastManagerStopBluetoothDiscovery1) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        lambda.manager.onUnknownError(lambda.onError)
    }
}
