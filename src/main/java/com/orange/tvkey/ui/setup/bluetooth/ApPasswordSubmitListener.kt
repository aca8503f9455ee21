/*
 * When the submit view is clicked and an access point is selected, hides the keyboard, sends the
 * typed password through the activity, and schedules SetApTimeoutTask after SET_AP_TIMEOUT_TIMER.
 */
package com.orange.tvkey.ui.setup.bluetooth

import android.view.View
import com.orange.blanko.extension.hideKeyboard
import java.util.Timer

internal class ApPasswordSubmitListener : View.OnClickListener {

    val activity: BluetoothPairingActivity

    constructor(activity: BluetoothPairingActivity) {

        this.activity = activity
    }

    override fun onClick(view: View?) {
        // With no current access point in the view model, the click does nothing.
        activity.viewModel.currentApInfo?.let {
            activity.binding.password.hideKeyboard()
            val password = activity.binding.password.text.toString()
            activity.setAP(it, password)
            // Kept on the view model so other code can reach the timer for this attempt.
            activity.viewModel.setApTimeoutTimer = Timer()
            activity.viewModel.setApTimeoutTimer?.schedule(SetApTimeoutTask(this), BluetoothPairingActivity.SET_AP_TIMEOUT_TIMER)
        }
    }

}
