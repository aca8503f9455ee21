package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.BtDevice

/**
 * Action instance for get paired bluetooth devices.
 */
internal class GetBluetoothPairedDevicesAction(val manager: CastManager,
                                               val onSuccess: (List<BtDevice>) -> Unit,
                                               val onError: (Int) -> Unit) : (PrivateSettings) -> Unit {

    /**
     * Invoke this action.
     *
     * @param privateSettings        private settings instance.
     */
    override fun invoke(privateSettings: PrivateSettings) {
        // An empty filter list is passed. The reply consumer itself keeps only named devices that
        // are paired or connected.
        privateSettings.getDevices(
            listOf(),
            GetBluetoothPairedDevicesReplyConsumer(this),
            GetBluetoothPairedDevicesErrorConsumer(this)
        )
    }
}
