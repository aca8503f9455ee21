/*
 * Runs the remote pairing screen. While it is started, it listens for Bluetooth device reports,
 * keeps discovery running and arms a timeout. Each reported device that passes isInnopiaRemote
 * moves one step forward: an unpaired one gets a pair command, a paired one gets a connect
 * command, and a connected one closes the screen with a toast. If the timeout fires first,
 * AddRemoteErrorActivity opens, and an OK result from it closes this screen as well. onStop undoes
 * onStart in reverse order.
 */
package com.orange.tvkey.ui.remote

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import android.support.v4.content.ContextCompat
import com.orange.tvkey.R
import com.orange.tvkey.databinding.ActivityAddremoteBinding
import com.orange.tvkey.extension.isConnected
import com.orange.tvkey.extension.isInnopiaRemote
import com.orange.tvkey.extension.isPaired
import com.orange.tvkey.extension.isUnpaired
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.startActivityForResult
import org.ocast.core.setting.BtDevice
import timber.log.Timber

class AddRemoteActivity : GenericActivity(), CastDevice.BluetoothSecureSettingControllerListener {
    companion object {
        private const val ADD_REMOTE_ERROR_REQUEST_CODE: Int = 4877
        /**
         * 45 * 1000 ms, so the error screen shows after 45 seconds.
         */
        private const val REMOTE_DETECTION_TIMEOUT: Long = 45 * 1000
    }

    private lateinit var binding: ActivityAddremoteBinding
    /**
     * Set in onStart and reset to null by stopDetectionTimeoutTimer; null means no timeout is
     * pending.
     */
    private var remoteDetectionTimeoutTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_addremote)
        setUpView()
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.remote_pairing_title)
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered before discovery starts, so the reports that discovery
        // produces reach onBtDevice.
        ocastManager.registerBluetoothSecureSettingController(this)
        changeBluetoothDiscoveryState(true)
        // The result is set up front, so the caller gets RESULT_OK whichever way this screen
        // finishes.
        setResult(Activity.RESULT_OK)
        // Shows the error screen when no remote is detected in time
        remoteDetectionTimeoutTimer = Timer().apply {
            // A fresh Timer is made on every onStart, and its task runs once on that Timer's own
            // thread after the delay.
            schedule(
                    object : TimerTask() {
                        override fun run() {
                            startActivityForResult<AddRemoteErrorActivity>(ADD_REMOTE_ERROR_REQUEST_CODE)
                        }
                    },
                    REMOTE_DETECTION_TIMEOUT)
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancelling first stops the timeout from opening the error screen after this screen is
        // hidden.
        stopDetectionTimeoutTimer()
        changeBluetoothDiscoveryState(false)

        ocastManager.unregisterBluetoothSecureSettingController(this)
    }

    private fun stopDetectionTimeoutTimer() {
        remoteDetectionTimeoutTimer?.cancel()
        remoteDetectionTimeoutTimer = null
    }

    /**
     * AddRemoteErrorActivity sets OK in its onCreate, so leaving it normally also finishes this
     * screen. Other result codes and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ADD_REMOTE_ERROR_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // Abort
                    finish()
                }
                else -> {
                    // Ignore
                }
            }
            else -> {

            }
        }
    }

    /**
     * A null device is dropped. The state checks run in the order unpaired, paired, connected, so
     * a device that matches several of them takes only the first branch.
     */
    override fun onBtDevice(routeId: String, btDevice: BtDevice?) {
        if (btDevice != null) {
            Timber.i("${btDevice.name} - ${btDevice.state} - ${btDevice.profile} ${btDevice.mac}")
            if (btDevice.isInnopiaRemote) {
                if (btDevice.isUnpaired) {
                    pairRemote(btDevice)
                } else if (btDevice.isPaired) {
                    connectRemote(btDevice)
                } else if (btDevice.isConnected) {
                    // Feedback for user.
                    Toast.makeText(this, R.string.remote_pairing_success_message, Toast.LENGTH_LONG).show()
                    // The timer stops before finish, so a success cannot be followed by the error
                    // screen.
                    stopDetectionTimeoutTimer()
                    finish()
                }
            }
        }
    }

    /**
     * The binding is flushed right away so that the scanning indicator matches the new state.
     * Discovery is then restarted or stopped, and both of its outcome callbacks do nothing.
     */
    internal fun changeBluetoothDiscoveryState(started: Boolean) {
        binding.scanInProgress = started
        binding.executePendingBindings()
        if (started) {
            ocastManager.restartBluetoothDiscovery({}, { _: Int -> })
        } else {
            ocastManager.stopBluetoothDiscovery({}, { _: Int -> })
        }
    }

    /**
     * A successful pair does nothing here; the next report of the device as paired leads to
     * connectRemote. On error, discovery pauses and a non-cancelable dialog offers Retry, which
     * restarts discovery, or Cancel, which closes the screen.
     */
    private fun pairRemote(btDevice: BtDevice) {
        ocastManager.sendBluetoothCommand(
                "pair",
                btDevice.mac,
                {},
                { _: Int ->
                    // Pause the discovery
                    changeBluetoothDiscoveryState(false)
                    // Show a dialog on with retry option.
                    MaterialDialog.Builder(this)
                            .title(R.string.dialog_remote_pair_error_title)
                            .content(R.string.dialog_remote_pair_error_content)
                            .cancelable(false)
                            .autoDismiss(true)
                            .positiveText(R.string.dialog_remote_pair_error_button_retry)
                            .negativeText(R.string.dialog_cancel_button_title)
                            .negativeColor(ContextCompat.getColor(this, R.color.black))
                            .onPositive({ _: MaterialDialog, _: DialogAction ->
                                changeBluetoothDiscoveryState(true)
                            })
                            .onNegative({ _: MaterialDialog, _: DialogAction -> finish() })
                            .build()
                            .show()
                })
    }

    /**
     * Progress shows only when onBtDevice later reports the device as connected; errors are
     * ignored.
     */
    private fun connectRemote(btDevice: BtDevice) {
        ocastManager.sendBluetoothCommand(
                "connect",
                btDevice.mac,
                {},
                { _: Int ->
                }
        )
    }

    /**
     * This screen takes no action on the remaining listener callbacks.
     */
    override fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?) {

    }

    override fun onKeyPressed(routeId: String, key: String?) {
    }

    override fun onMouseClicked(routeId: String, key: String?) {
    }

    override fun onMouseMoved(routeId: String, x: Int, y: Int) {
    }
}
