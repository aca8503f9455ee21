/*
 * Runs on the Timer's background thread, so it switches to the UI thread to show the Wi-Fi
 * connection error dialog.
 */
package com.orange.tvkey.ui.setup.bluetooth

import java.util.TimerTask

internal class SetApTimeoutTask : TimerTask {

    private val listener: ApPasswordSubmitListener

    constructor(listener: ApPasswordSubmitListener) {
        this.listener = listener
    }

    override fun run() {
        listener.activity.runOnUiThread {
            listener.activity.showDialogConnectWifiError()
        }
    }
}
