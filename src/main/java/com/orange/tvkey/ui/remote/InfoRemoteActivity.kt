/*
 * Shows one paired remote, identified by intent extras, with its display name, connection state
 * and an animated battery level, and lets the user unpair it. The connection state comes from the
 * saved bundle first and otherwise from the launch extra. onStart starts a battery refresh through
 * ocastManager and registers for Bluetooth callbacks, and onStop undoes the registration and the
 * click listener. A refresh looks the remote up by name among the paired devices and animates the
 * bar from 0 to the reported level, retrying after a second while the level is negative. Losing or
 * unselecting the key, a missing remote or a failed lookup closes the screen.
 */
package com.orange.tvkey.ui.remote

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.R
import com.orange.tvkey.databinding.ActivityInforemoteBinding
import com.orange.tvkey.extension.isConnected
import com.orange.tvkey.extension.isInnopiaRemote
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity

import org.ocast.core.setting.BtDevice

class InfoRemoteActivity : GenericActivity(), CastDevice.BluetoothSecureSettingControllerListener {

    companion object {
        const val EXTRA_REMOTE_NAME = "EXTRA_REMOTE_NAME"
        const val EXTRA_REMOTE_DISPLAY_NAME = "EXTRA_REMOTE_DISPLAY_NAME"
        const val EXTRA_REMOTE_MAC_ADDRESS = "EXTRA_REMOTE_MAC_ADDRESS"
        const val EXTRA_IS_REMOTE_CONNECTED = "EXTRA_IS_REMOTE_CONNECTED"

        private const val SAVED_IS_REMOTE_CONNECTED = "SAVED_IS_REMOTE_CONNECTED"
    }

    private lateinit var binding: ActivityInforemoteBinding

    private var isRemoteConnected: Boolean = false

    private var isRefreshingBatteryLevel: Boolean = false

    private val remoteName: String?
        get() = intent?.extras?.getString(EXTRA_REMOTE_NAME)

    private val displayName: String?
        get() = intent?.extras?.getString(EXTRA_REMOTE_DISPLAY_NAME)

    private val remoteMacAddress: String?
        get() = intent?.extras?.getString(EXTRA_REMOTE_MAC_ADDRESS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved value wins over the extra, so after recreation the screen keeps any state that
        // onBtDevice changed instead of the launch value; a missing extra counts as not connected.
        this.isRemoteConnected = savedInstanceState?.getBoolean(SAVED_IS_REMOTE_CONNECTED)
                ?: (intent?.extras?.getBoolean(EXTRA_IS_REMOTE_CONNECTED, false) ?: false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inforemote)
        setUpView()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putBoolean(SAVED_IS_REMOTE_CONNECTED, this.isRemoteConnected)
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.remote_info_title)
        // Bindings are pushed with executePendingBindings so the first frame already shows the
        // name and connection state.
        binding.isRemoteConnected = this.isRemoteConnected
        binding.remoteDisplayName = displayName
        binding.executePendingBindings()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start and does nothing when the remote is not connected.
        refreshBatteryLevel()
        binding.buttonRemoveRemote.setOnClickListener {
            MaterialDialog.Builder(this)
                    .title(R.string.dialog_remove_remote_title)
                    .content(R.string.dialog_remove_remote_content, displayName ?: "")
                    .cancelable(true)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_remove_remote_positive)
                    .negativeText(R.string.dialog_cancel_button_title)
                    .negativeColor(ContextCompat.getColor(this, R.color.black))
                    .onPositive { _, _ -> removeRemote() }
                    .build()
                    .show()
        }
        // While registered, the onKey and onBt callbacks below reach this activity; onStop
        // unregisters it, so the two calls must stay paired.
        ocastManager.registerBluetoothSecureSettingController(this)
    }

    private fun removeRemote() {
        // The waiting state stays on until one of the two callbacks below clears it.
        binding.waiting = true
        binding.executePendingBindings()
        // On success the user gets a toast and the screen closes; on failure the waiting state is
        // cleared and an error dialog is offered.
        ocastManager.sendBluetoothCommand("unpair", remoteMacAddress?: "", {
            binding.waiting = false
            binding.executePendingBindings()
            Toast.makeText(this, R.string.remote_info_remove_remote_success, Toast.LENGTH_LONG).show()
            finish()
        }, {
            binding.waiting = false
            binding.executePendingBindings()
            showDialogUnpairError()
        })
    }

    private fun showDialogUnpairError() {
        // The error dialog appears only while the window has focus; otherwise the failure is not
        // shown.
        if (hasWindowFocus()) {
            MaterialDialog.Builder(this@InfoRemoteActivity)
                    .content(R.string.remote_info_error_unpair_content)
                    .cancelable(false)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_ok_button_title)
                    .build()
                    .show()
        }
    }

    override fun onStop() {
        super.onStop()
        binding.buttonRemoveRemote.setOnClickListener(null)
        ocastManager.unregisterBluetoothSecureSettingController(this)
    }

    private fun refreshBatteryLevel() {
        // The flag blocks overlapping requests. It is cleared when the animation ends, when the
        // battery is unknown, when no matching remote is found, or on error.
        if (this.isRemoteConnected && !this.isRefreshingBatteryLevel) {
            this.isRefreshingBatteryLevel = true
            ocastManager.getBluetoothPairedDevices({ btDeviceList ->
                val btDevice = btDeviceList.firstOrNull { it.isInnopiaRemote && it.name == this.remoteName }
                if (btDevice != null) {
                    binding.btDevice = btDevice
                    // The level is reset to 0 so the animation below always starts from an empty
                    // bar.
                    binding.batteryLevel = 0
                    binding.executePendingBindings()
                    // A non-negative level is animated over 1000 ms, so a level of 80 fills the
                    // bar from 0 to 80. A negative level clears the flag and retries a second
                    // later, repeating while the remote stays connected.
                    if (btDevice.battery >= 0) {
                        val progressBarAnimation = ProgressBarAnimation(0f, btDevice.battery.toFloat())
                        progressBarAnimation.duration = 1000
                        progressBarAnimation.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) { }

                            override fun onAnimationEnd(animation: Animation?) {
                                this@InfoRemoteActivity.isRefreshingBatteryLevel = false
                            }

                            override fun onAnimationRepeat(animation: Animation?) { }
                        })
                        binding.progressBatteryLevel.startAnimation(progressBarAnimation)
                    } else {
                        this.isRefreshingBatteryLevel = false
                        refreshBatteryLevelDelayed(1000)
                    }
                } else {
                    this.isRefreshingBatteryLevel = false
                    finish()
                }
            }, {
                this.isRefreshingBatteryLevel = false
                finish()
            })
        }
    }

    private fun refreshBatteryLevelDelayed(delayedMillis: Long) {
        // After delayedMillis, refreshBatteryLevel runs on the UI thread and repeats its own
        // guard, so a post that arrives while a refresh is running or the remote is disconnected
        // does nothing.
        Handler().postDelayed({ runOnUiThread { refreshBatteryLevel() } }, delayedMillis)
    }

    /**
     * Moves the bound battery level between from and to as the animation advances, using the
     * interpolated time. With from 0, to 80 and interpolatedTime 0.5, the value is 40; toInt
     * truncates, so 39.9 becomes 39.
     */
    inner class ProgressBarAnimation(private val from: Float, private val to: Float) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            val value = from + (to - from) * interpolatedTime
            binding.batteryLevel = value.toInt()
            binding.executePendingBindings()
        }
    }

    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {
        finish()
    }

    override fun onKeyUnselected(routeInfo: MediaRouter.RouteInfo) {
        finish()
    }

    override fun onBtDevice(routeId: String, btDevice: BtDevice?) {
        // Only updates for the same remote, matched by name, change the screen.
        if (btDevice != null && btDevice.isInnopiaRemote && btDevice.name == this.remoteName) {
            this.isRemoteConnected = btDevice.isConnected
            binding.isRemoteConnected = this.isRemoteConnected
            if (!this.isRemoteConnected) {
                // A disconnected remote shows an empty bar. The delayed refresh below then skips,
                // because refreshBatteryLevel requires a connected remote.
                binding.batteryLevel = 0
            }
            binding.executePendingBindings()
            refreshBatteryLevelDelayed(1000)
        }
    }

    /**
     * The remaining listener callbacks are not used by this screen.
     */
    override fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?) {}

    override fun onKeyPressed(routeId: String, key: String?) {}

    override fun onMouseClicked(routeId: String, key: String?) {}

    override fun onMouseMoved(routeId: String, x: Int, y: Int) {}
}
