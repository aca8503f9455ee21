package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

/**
 * Lambda run by CastManager.stopBluetoothDiscovery on the private settings.
 */
internal class CastManagerStopBluetoothDiscovery1(
        val manager: CastManager,
        val onSuccess: () -> Unit,
        val onError: (Int) -> Unit
) : (PrivateSettings) -> Unit {
    override fun invoke(settings: PrivateSettings) {
        settings.stopDiscovery(
                CastManagerStopBluetoothDiscovery1Success(this),
                CastManagerStopBluetoothDiscovery1Error(this)
        )
    }
}
