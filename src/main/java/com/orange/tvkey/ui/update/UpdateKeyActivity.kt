/*
 * Shows the update status of the selected key and lets the user leave once the update ends or
 * fails. onCreate first seeds the view model's currentUpdateStatus with the state passed in the
 * launching intent. It then asks ocastManager for the current status, and turns a failed query
 * into an ERROR status. While the activity is started, pushed statuses arrive through
 * onUpdateStatus. A single observer maps each status's updateState onto the subtitle, progress
 * bar, percent text, image and Next button, and losing the key closes the screen.
 */
package com.orange.tvkey.ui.update

import android.app.Activity
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.media.MediaRouter
import android.view.View
import android.widget.Toast
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityUpdatekeyBinding
import com.orange.tvkey.extension.UpdateStateEnum
import com.orange.tvkey.extension.updateState
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus

/**
 * Listens to the device setting controller so that update statuses and key loss reach this screen
 * while it is registered.
 */
class UpdateKeyActivity : GenericActivity(), CastDevice.DeviceSettingControllerListener {
    private val viewModel: UpdateKeyViewModel by viewModel()

    private lateinit var binding: ActivityUpdatekeyBinding

    /**
     * Read from the launching intent on every access; it is null when the extra is absent, and
     * that null goes into the seed status unchanged.
     */
    private val statusState: String?
        get() = intent?.extras?.getString(EXTRA_UPDATE_STATUS_STATE)

    /**
     * Falls back to UNKNOWN when the extra is missing or is not a KeyTypeEnum; UNKNOWN then makes
     * setUpViewModel use resource id 0 for all three images.
     */
    private val keyType: KeyTypeEnum
        get() = intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum ?: KeyTypeEnum.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_updatekey)

        setUpView()
        // Shows the caller's known state at once, with progress 0, before the asynchronous query
        // answers.
        viewModel.currentUpdateStatus.updateValue(UpdateStatus(SettingReplyCode.SUCCESS.code, statusState, "", 0))
        // On success the reported status replaces the seed; on failure an ERROR status with
        // progress -1 is posted, so the screen shows the skip button.
        ocastManager.getUpdateStatus(keyType,
                { viewModel.currentUpdateStatus.updateValue(it) },
                { viewModel.currentUpdateStatus.updateValue(UpdateStatus(SettingReplyCode.SUCCESS.code, UpdateStateEnum.ERROR.value, "", -1)) })

        // The observer is attached after seeding, and LiveData hands the latest value to an
        // observer once it becomes active, so the seeded or queried status is still rendered.
        setUpViewModel()
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.update_key_title)

        // The button only closes the screen, whether it reads skip or next.
        binding.buttonNext.setOnClickListener {
            finish()
        }
    }

    private fun setUpViewModel() {
        // The three images are chosen once for the key type, and every later status reuses them.
        val (progressImage, doneImage, errorImage) = when (keyType) {
            KeyTypeEnum.V1 -> Triple(R.drawable.updatekey_progressv1, R.drawable.updatekey_donev1, R.drawable.updatekey_failedv1)
            KeyTypeEnum.V2 -> Triple(R.drawable.updatekey_progressv2, R.drawable.updatekey_donev2, R.drawable.updatekey_failedv2)
            else -> Triple(0, 0, 0)
        }
        // A null status, or one whose updateState is null, leaves the views as they are.
        viewModel.currentUpdateStatus.observe(this, Observer {
            it?.updateState?.let {state ->
                when (state) {
                    UpdateStateEnum.NOT_CHECKED -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_check)
                        binding.keyDownloadProgress.visibility = View.GONE
                        binding.keyDownloadPercent.visibility = View.GONE
                        binding.keyImageStatus.setImageResource(progressImage)
                        binding.buttonNext.visibility = View.GONE
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    UpdateStateEnum.UP_TO_DATE -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_done)
                        binding.keyDownloadProgress.visibility = View.GONE
                        binding.keyDownloadPercent.visibility = View.GONE
                        binding.keyImageStatus.setImageResource(doneImage)
                        binding.buttonNext.visibility = View.GONE
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    // Before the download starts, the bar and percent are shown at 0.
                    UpdateStateEnum.NEW_VERSION_FOUND -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_new)
                        binding.keyDownloadProgress.visibility = View.VISIBLE
                        binding.keyDownloadProgress.progress = 0
                        binding.keyDownloadPercent.visibility = View.VISIBLE
                        binding.keyDownloadPercent.text = getString(R.string.update_key_update_percent, 0)
                        binding.keyImageStatus.setImageResource(progressImage)
                        binding.buttonNext.visibility = View.GONE
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    UpdateStateEnum.NEW_VERSION_READY -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_ready)
                        binding.keyDownloadProgress.visibility = View.VISIBLE
                        binding.keyDownloadProgress.progress = 0
                        binding.keyDownloadPercent.visibility = View.VISIBLE
                        binding.keyDownloadPercent.text = getString(R.string.update_key_update_percent, 0)
                        binding.keyImageStatus.setImageResource(progressImage)
                        binding.buttonNext.visibility = View.GONE
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    // The reported progress drives both the bar and the text, so a progress of 42
                    // sets the bar to 42 and formats 42 into the percent string; only this state
                    // shows the wait notice.
                    UpdateStateEnum.DOWNLOADING -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_progress)
                        binding.keyDownloadProgress.visibility = View.VISIBLE
                        binding.keyDownloadProgress.progress = it.progress
                        binding.keyDownloadPercent.visibility = View.VISIBLE
                        binding.keyDownloadPercent.text = getString(R.string.update_key_update_percent, it.progress)
                        binding.keyImageStatus.setImageResource(progressImage)
                        binding.buttonNext.visibility = View.GONE
                        binding.keyInfoWait.visibility = View.VISIBLE
                    }
                    // Only ERROR and SUCCESS show the button, and ERROR labels it skip.
                    UpdateStateEnum.ERROR -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_error)
                        binding.keyDownloadProgress.visibility = View.GONE
                        binding.keyDownloadPercent.visibility = View.GONE
                        binding.keyImageStatus.setImageResource(errorImage)
                        binding.buttonNext.visibility = View.VISIBLE
                        binding.buttonNext.text = getString(R.string.update_key_button_skip)
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    // Forces both the bar and the text to 100, whatever progress the status
                    // carries.
                    UpdateStateEnum.SUCCESS -> {
                        binding.keySubtitle.text = getString(R.string.update_key_subtitle_done)
                        binding.keyDownloadProgress.visibility = View.VISIBLE
                        binding.keyDownloadProgress.progress = 100
                        binding.keyDownloadPercent.visibility = View.VISIBLE
                        binding.keyDownloadPercent.text = getString(R.string.update_key_update_percent, 100)
                        binding.keyImageStatus.setImageResource(doneImage)
                        binding.buttonNext.visibility = View.VISIBLE
                        binding.buttonNext.text = getString(R.string.update_key_button_next)
                        binding.keyInfoWait.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to the matching unregister in onStop, so pushed statuses
        // only arrive while the activity is started.
        ocastManager.registerDeviceSettingController(this)
    }

    override fun onStop() {
        super.onStop()
        ocastManager.unregisterDeviceSettingController(this)
    }

    override fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?) {
        // The callback is moved onto the UI thread before the shared status is written.
        runOnUiThread {
            // Only statuses of the currently selected key are shown
            if(ocastManager.selectedKey?.id == routeId)
                // A null status passed through here reaches the observer, which ignores it.
                viewModel.currentUpdateStatus.updateValue(updateStatus)
        }
    }

    /**
     * Sets RESULT_OK for the caller, tells the user the key is disconnected, then closes.
     */
    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {
        setResult(Activity.RESULT_OK)
        Toast.makeText(this, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        /**
         * The launcher must store a String under this key and a KeyTypeEnum under EXTRA_KEY_TYPE,
         * or the defaults above apply.
         */
        const val EXTRA_UPDATE_STATUS_STATE = "EXTRA_UPDATE_STATUS_STATE"
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
    }
}
