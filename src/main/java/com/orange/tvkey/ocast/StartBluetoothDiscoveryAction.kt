/*
 * Wraps starting discovery as a function of PrivateSettings. The outcome goes through the
 * StartBluetoothDiscovery success and error consumers to onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class StartBluetoothDiscoveryAction(val manager: CastManager,
                                    val onSuccess: (() -> Unit),
                                    val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        // Every call passes a new empty mutable list and -1.
        privateSettings.startDiscovery(mutableListOf(), -1,
                StartBluetoothDiscoverySuccessConsumer(this),
                StartBluetoothDiscoveryErrorConsumer(this))
    }

}
