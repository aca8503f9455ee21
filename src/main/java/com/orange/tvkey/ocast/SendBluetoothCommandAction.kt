/*
 * Wraps sending cmd together with mac as a function of PrivateSettings. SendCommandSuccessConsumer
 * and SendCommandErrorConsumer turn the outcome into a call to onSuccess or onError.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings

class SendBluetoothCommandAction(val manager: CastManager,
                                 val cmd: String,
                                 val mac: String,
                                 val onSuccess: (() -> Unit),
                                 val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        privateSettings.sendCommand(cmd, mac,
                SendCommandSuccessConsumer(this),
                SendCommandErrorConsumer(this))
    }

}
