/*
 * A function object over PrivateSettings: invoking it asks those settings to stop discovery. Each
 * call builds a fresh success consumer and error consumer, both given this action, which holds the
 * manager and the two callbacks.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

/**
 * Lambda run by CastManager.stopBluetoothDiscovery on the private settings.
 */
class StopBluetoothDiscoveryAction(
        val manager: CastManager,
        val onSuccess: () -> Unit,
        val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {
    override fun invoke(settings: PrivateSettings) {
        settings.stopDiscovery(
                StopBluetoothDiscoverySuccessConsumer(this),
                StopBluetoothDiscoveryErrorConsumer(this)
        )
    }
}
