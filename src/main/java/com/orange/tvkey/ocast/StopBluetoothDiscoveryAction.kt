package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class StopBluetoothDiscoveryAction(val manager: CastManager,
                                   val onSuccess: (() -> Unit),
                                   val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        privateSettings.stopDiscovery(
                StopBluetoothDiscoverySuccessConsumer(this),
                StopBluetoothDiscoveryErrorConsumer(this))
    }

}
