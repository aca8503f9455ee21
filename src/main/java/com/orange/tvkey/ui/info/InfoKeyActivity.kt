/*
 * Shows the details of the currently selected key and lets the user reboot it, factory-reset it or
 * rename it, or open the diagnostic, expert, remote, power supply, Wi-Fi and update screens. Data
 * arrives through ocastManager callbacks and goes into InfoKeyViewModel's live values, whose
 * observers push each value into the data binding and refresh the toolbar title. bindKeyInfo fires
 * four or five requests in parallel and can run a callback once all of them have answered, and
 * renaming uses that callback to clear its in-progress state. A rename runs against a timeout
 * whose start date is kept through onStop and saved instance state, so the remaining time resumes
 * in onStart. Device-setting listener callbacks reload the info, or close the screen when the key
 * is lost or unselected.
 */
package com.orange.tvkey.ui.info

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.text.InputType
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityInfokeyBinding
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.expert.ExpertActivity
import com.orange.tvkey.ui.remote.RemoteManagementActivity
import com.orange.tvkey.ui.update.UpdateKeyActivity
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.schedule
import org.jetbrains.anko.intentFor
import org.koin.android.viewmodel.ext.android.viewModel
import org.ocast.core.setting.UpdateStatus

private const val EXPERT_REQUEST = 8835
private const val REMOTE_MANAGEMENT_REQUEST = 7310
private const val INFO_WIFI_POWER_REQUEST = 1150
private const val POWER_SUPPLY_ALERT_REQUEST = 3502
private const val UPDATE_STATUS_REQUEST = 3601

/**
 * If a child screen started with one of these codes returns RESULT_OK, onActivityResult closes
 * this activity too.
 */
private val VALID_REQUEST_CODES = listOf(REMOTE_MANAGEMENT_REQUEST, EXPERT_REQUEST, INFO_WIFI_POWER_REQUEST, POWER_SUPPLY_ALERT_REQUEST, UPDATE_STATUS_REQUEST)

/**
 * Activity for viewing and managing a key (reboot, factory reset, rename)
 *
 * Input : EXTRA_KEY_NAME (String), EXTRA_KEY_TYPE (KeyTypeEnum)
 */
class InfoKeyActivity : GenericActivity(), CastDevice.DeviceSecureSettingControllerListener, CastDevice.DeviceSettingControllerListener, InfoKeyLayout.OnClickListener {

    private val viewModel: InfoKeyViewModel by viewModel()
    private lateinit var binding: ActivityInfokeyBinding
    // Read from the intent on every access, and null when the extra is missing or is not a
    // KeyTypeEnum.
    private val keyType : KeyTypeEnum? get() = intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum
    // Set only while a ten-click window for the diagnostic trigger is open; it is cleared by its
    // own task or by the tenth click.
    private var diagTimeoutTimer: Timer? = null
    // Same role as diagTimeoutTimer, for the expert mode trigger.
    private var expertTimeoutTimer: Timer? = null
    // True from the moment a rename is sent until renameDone's reload has fully answered; it
    // blocks the rename dialog and replaces the toolbar title.
    private var isRenameInProgress: Boolean = false
    // Set by startRenameTimeoutTimer and cleared by stopRenameTimeoutTimer; onStart uses it to
    // work out how much of the timeout is left.
    private var renameTimeoutTimerStartDate: Date? = null
    private var renameTimeoutTimer: Timer? = null

    companion object {
        const val EXTRA_KEY_NAME = "EXTRA_KEY_NAME"
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
        /**
         * Milliseconds after which a rename counts as finished, even if onKeyChanged never reports
         * it.
         */
        private const val RENAME_TIMEOUT: Long = 5000L
        /**
         * Characters that renameKey keeps; every other character is dropped after spaces have been
         * turned into underscores.
         */
        private const val ALLOWED_KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz.,-+_‘#çéèëêàâäùûüîïôö"
        private const val SAVED_IS_RENAME_IN_PROGRESS = "SAVED_IS_RENAME_IN_PROGRESS"
        private const val SAVED_TIMER_START_DATE = "SAVED_TIMER_START_DATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_infokey)
        setUpView()
        setUpViewModel()
        // Runs after binding is set, because setRenameInProgress writes to it; on a fresh launch
        // the bundle is null and the flag becomes false.
        setRenameInProgress(savedInstanceState?.getBoolean(SAVED_IS_RENAME_IN_PROGRESS) ?: false)
        // Only the date is restored here; onStart restarts the timer from it.
        renameTimeoutTimerStartDate = savedInstanceState?.getSerializable(SAVED_TIMER_START_DATE) as? Date
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        ocastManager.registerDeviceSecureSettingController(this)
        ocastManager.registerDeviceSettingController(this)
        binding.listener = this
        renameTimeoutTimerStartDate?.let {
            // Example: if the timer started 3000 ms ago, it resumes with 5000 - 3000 = 2000 ms;
            // after more than 5000 ms the delay clamps to 0, so renameDone runs at once.
            startRenameTimeoutTimer(maxOf(RENAME_TIMEOUT - (Date().time - it.time), 0L))
        }
        // Reloads all key info every time the screen becomes visible.
        bindKeyInfo()
    }

    override fun onStop() {
        super.onStop()
        binding.listener = null
        ocastManager.unregisterDeviceSettingController(this)
        ocastManager.unregisterDeviceSecureSettingController(this)
        // The start date is kept, so onStart resumes the rename timeout with the time left.
        renameTimeoutTimer?.cancel()

    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putBoolean(SAVED_IS_RENAME_IN_PROGRESS, isRenameInProgress)
        renameTimeoutTimerStartDate?.let {
            outState?.putSerializable(SAVED_TIMER_START_DATE, it)
        }
    }

    private fun setUpViewModel() {
        // Initial name from the caller; it is later replaced by the version info name for non-V1
        // keys, or by getAdapterName for V1 keys.
        viewModel.keyName.value = intent?.extras?.getString(EXTRA_KEY_NAME)
        viewModel.deviceInfo.observe(this, Observer { deviceInfo ->
            binding.deviceInfo = deviceInfo
            binding.executePendingBindings()
        })
        viewModel.versionInfo.observe(this, Observer { versionInfo ->
            binding.versionInfo = versionInfo
            // Non-V1 keys take their name from version info; V1 keys get it from the adapter name
            // request in bindKeyInfo instead.
            if (!binding.isKeyV1) {
                viewModel.keyName.postValue(versionInfo?.name)
            }
            binding.executePendingBindings()
        })
        viewModel.wifiInfo.observe(this, Observer { wifiInfo ->
            binding.wifiInfo = wifiInfo
            binding.executePendingBindings()
        })
        viewModel.updateStatus.observe(this, Observer { status ->
            binding.updateStatus = status
            binding.executePendingBindings()
        })
        viewModel.keyName.observe(this, Observer { name ->
            binding.keyName = name
            binding.executePendingBindings()
            // The title shows this name unless a rename is in progress.
            refreshActionBarTitle()
        })
    }

    // onCompleted runs only after every request issued here has called back, whether it succeeded
    // or failed.
    private fun bindKeyInfo(onCompleted: (() -> Unit)? = null) {
        binding.isKeyV1 = keyType == KeyTypeEnum.V1
        binding.updateStatus = viewModel.updateStatus.value
        binding.executePendingBindings()

        // V1 keys issue five requests (the fifth is getAdapterName), other keys four; each
        // callback decrements the count, and reaching zero invokes onCompleted.
        var requestCount = if (keyType == KeyTypeEnum.V1) 5 else 4
        val decrementRequestCount: () -> Unit = {
            requestCount--
            if (requestCount == 0) {
                onCompleted?.invoke()
            }
        }

        ocastManager.getDeviceInfo({ deviceInfo ->
            viewModel.deviceInfo.updateValue(deviceInfo)
            decrementRequestCount()
        }, {
            // On failure the value becomes null, so its observer binds null instead of the
            // previous data.
            viewModel.deviceInfo.postValue(null)
            decrementRequestCount()
        })
        ocastManager.getVersionInfo({ versionInfo ->
            viewModel.versionInfo.updateValue(versionInfo)
            decrementRequestCount()
        }, {
            viewModel.versionInfo.postValue(null)
            decrementRequestCount()
        })
        ocastManager.getWifiInfo({ wifiInfo ->
            viewModel.wifiInfo.updateValue(wifiInfo)
            decrementRequestCount()
        }, {
            viewModel.wifiInfo.postValue(null)
            decrementRequestCount()
        })
        // When the type extra is missing, UNKNOWN is passed.
        ocastManager.getUpdateStatus(keyType ?: KeyTypeEnum.UNKNOWN, { status ->
            viewModel.updateStatus.updateValue(status)
            decrementRequestCount()
        }, {
            viewModel.updateStatus.postValue(null)
            decrementRequestCount()
        })
        if (binding.isKeyV1) {
            ocastManager.getAdapterName({ keyName ->
                viewModel.keyName.updateValue(keyName)
                decrementRequestCount()
            }, {
                viewModel.keyName.postValue(null)
                decrementRequestCount()
            })
        }
    }

    private fun rebootKey() {
        // Once the reboot request succeeds, the screen closes through exit, which also shows the
        // disconnected toast.
        ocastManager.reboot({
            exit()
        }, {
            Toast.makeText(this, R.string.info_key_reboot_error_fail, Toast.LENGTH_LONG).show()
        })
    }

    private fun resetKey() {
        // Same flow as rebootKey: success closes the screen and failure only shows a toast.
        ocastManager.reset({
            exit()
        }, {
            Toast.makeText(this, R.string.info_key_reset_error_fail, Toast.LENGTH_LONG).show()
        })
    }

    private fun showRebootDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.dialog_reboot_key_title)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(R.string.dialog_yes_button_title)
                .negativeText(R.string.dialog_no_button_title)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onPositive{ _, _ -> rebootKey()}
                .build()
                .show()
    }

    private fun showResetDialog() {
        MaterialDialog.Builder(this)
                .title(R.string.dialog_reset_key_title)
                .content(R.string.dialog_reset_key_content)
                .cancelable(true)
                .autoDismiss(true)
                .positiveText(R.string.dialog_ok_button_title)
                .negativeText(R.string.dialog_cancel_button_title)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onPositive{ _, _ -> resetKey()}
                .build()
                .show()
    }

    private fun showRenameKeyDialog() {
        // Not cancelable, so the user must choose rename or cancel; the input callback only fires
        // on the positive action.
        MaterialDialog.Builder(this)
                .title(R.string.dialog_rename_key_title)
                .content(R.string.dialog_rename_key_content)
                .cancelable(false)
                .autoDismiss(true)
                .input(getString(R.string.dialog_rename_key_hint), viewModel.keyName.value, false) { _, input ->
                    renameKey(input.toString())
                }
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 32)
                .positiveText(R.string.dialog_rename_key_ok)
                .negativeText(R.string.dialog_rename_key_cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .build()
                .show()
    }

    private fun renameKey(newName: String) {
        // An unchanged name sends nothing. Example: " My Key!" is trimmed to "My Key!", becomes
        // "My_Key!", and the filter drops "!" to give "My_Key".
        if (newName != viewModel.keyName.value) {
            val keyName = newName
                    .trim()
                    .replace(" ", "_")
                    .filter { ALLOWED_KEY_CHARS.contains(it) }

            // Input made only of disallowed characters, such as "!!!", filters down to nothing, so
            // only a toast is shown.
            if (keyName.isEmpty()) {
                Toast.makeText(this, R.string.info_key_error_key_name, Toast.LENGTH_SHORT).show()
            }
            else {
                // The success callback does nothing: completion comes from onKeyChanged or from
                // the timeout, and both end in renameDone. A failure calls renameDone at once.
                setRenameInProgress(true)
                startRenameTimeoutTimer(RENAME_TIMEOUT)
                ocastManager.setDeviceName(keyName, { Unit }, {
                    analyticsTools.logError("CTA05")
                    Toast.makeText(this, R.string.info_key_error_rename, Toast.LENGTH_SHORT).show()
                    renameDone()
                })
            }
        }
        // Logged whether or not a rename was sent.
        analyticsTools.logViewItem("reglages_nom")
    }

    private fun startRenameTimeoutTimer(timeout: Long) {
        // Clears any previous timer before the new one starts, and the start date is reset to now.
        stopRenameTimeoutTimer()
        renameTimeoutTimerStartDate = Date()
        renameTimeoutTimer = Timer()
        renameTimeoutTimer?.schedule(timeout) {
            // Timer tasks run on the timer's own thread, so renameDone is posted to the UI thread.
            runOnUiThread { renameDone() }
        }
    }

    private fun stopRenameTimeoutTimer() {
        renameTimeoutTimerStartDate = null
        renameTimeoutTimer?.cancel()
        renameTimeoutTimer = null
    }

    fun renameDone() {
        // The in-progress flag is cleared only when the full reload completes, so the title keeps
        // the in-progress text until the fresh name is bound.
        stopRenameTimeoutTimer()
        bindKeyInfo { setRenameInProgress(false) }
    }

    private fun setRenameInProgress(value: Boolean) {
        isRenameInProgress = value
        binding.isRenameInProgress = value
        binding.executePendingBindings()

        refreshActionBarTitle()
    }

    private fun refreshActionBarTitle() {
        // The title is refreshed both from the keyName observer and from setRenameInProgress.
        supportActionBar?.title = if (isRenameInProgress) {
            getString(R.string.info_key_rename_in_progress)
        }
        else {
            viewModel.keyName.value ?: ""
        }
    }

    override fun onKeyChanged(routeInfo: MediaRouter.RouteInfo) {
        // Changes to other keys are ignored.
        if (ocastManager.isCurrentSelectedKey(routeInfo)) {
            renameDone()
        }
    }

    override fun nameChanged(routeId: String, name: String?) {
    }

    override fun onUpdateStatus(routeId: String, status: UpdateStatus?) {
        // The callback is moved to the UI thread, and it reloads only when the status belongs to
        // the selected key.
        this.runOnUiThread {
            if (ocastManager.selectedKey?.id == routeId) {
                bindKeyInfo()
            }
        }
    }

    override fun powerAlert(routeId: String) {
        // Reloads without checking which route raised the alert.
        bindKeyInfo()
    }

    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {
        exit()
    }

    override fun onKeyUnselected(routeInfo: MediaRouter.RouteInfo) {
        exit()
    }

    private fun exit() {
        Toast.makeText(this, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onDiagClick() {
        // Ten clicks within 10000 ms of the first one start the diagnostic app. The first click
        // opens the window, and the task resets the count when the window expires.
        if (viewModel.diagnosticClickCount == 0 && diagTimeoutTimer == null)  {
            diagTimeoutTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        viewModel.diagnosticClickCount = 0
                        diagTimeoutTimer = null
                    }
                }, 10000)
            }
        }
        viewModel.diagnosticClickCount += 1
        // The tenth click closes the window and resets the count before launching, so the next
        // click starts a new window.
        if (viewModel.diagnosticClickCount == 10) {
            diagTimeoutTimer?.cancel()
            diagTimeoutTimer = null
            viewModel.diagnosticClickCount = 0
            ocastManager.runDiagApp()
        }
    }

    override fun onDiagStateChanged(isRunning: Boolean) {
        // Reports whether the diagnostic app started.
        val text = if (isRunning) R.string.diag_application_started_success else R.string.diag_application_started_failed
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    override fun onExpertClick() {
        // Same ten-clicks-in-10000-ms pattern as onDiagClick, which opens ExpertActivity here.
        if (viewModel.expertModeClickCount == 0 && expertTimeoutTimer == null)  {
            expertTimeoutTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        viewModel.expertModeClickCount = 0
                        expertTimeoutTimer = null
                    }
                }, 10000)
            }
        }
        viewModel.expertModeClickCount += 1
        if (viewModel.expertModeClickCount == 10) {
            expertTimeoutTimer?.cancel()
            expertTimeoutTimer = null
            viewModel.expertModeClickCount = 0
            analyticsTools.logViewItem("mode_expert")
            startActivityForResult(intentFor<ExpertActivity>(
                    EXTRA_KEY_TYPE to keyType
            ), EXPERT_REQUEST)
        }
    }

    override fun onNameClick() {
        // The dialog opens only when no rename is pending and a name has been loaded.
        if (!isRenameInProgress && viewModel.keyName.value != null) {
            showRenameKeyDialog()
        }
    }

    override fun onBluetoothRemoteClick() {
        analyticsTools.logViewItem("reglages_rcu_accessoire")
        startActivityForResult(intentFor<RemoteManagementActivity>(), REMOTE_MANAGEMENT_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any listed child finishing with RESULT_OK closes this screen as well; other codes and
        // results are ignored.
        if (requestCode in VALID_REQUEST_CODES && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onPowerSupplyClick() {
        // haveAlert is null until version info has loaded, and all three values must be present
        // before navigating.
        val haveAlert = viewModel.versionInfo.value?.havePowerAlert()
        // The getter is copied into a local so that it is read once and can be smart-cast after
        // the null check.
        val keyType = keyType
        val keyName = viewModel.keyName.value
        if (haveAlert != null && keyName != null && keyType != null) {
            analyticsTools.logViewItem("reglages_puissance_electrique")
            startActivityForResult(intentFor<InfoPowerSupplyActivity>(
                    "EXTRA_POWER_SUPPLY_ALERT" to haveAlert,
                    EXTRA_KEY_NAME to keyName,
                    EXTRA_KEY_TYPE to keyType
            ), POWER_SUPPLY_ALERT_REQUEST)
        }
    }

    override fun onWifiPowerClick() {
        // Both values come from the loaded Wi-Fi info, and both must be present.
        val rssi = viewModel.wifiInfo.value?.rssi
        val ssid = viewModel.wifiInfo.value?.ssid
        if (rssi != null && ssid != null) {
            analyticsTools.logViewItem("reglages_puissance_WiFi")
            startActivityForResult(intentFor<InfoWifiPowerActivity>(
                    "EXTRA_WIFI_RSSI" to rssi,
                    "EXTRA_WIFI_SSID" to ssid
            ), INFO_WIFI_POWER_REQUEST)
        }
    }

    override fun onUpdateStatusClick() {
        // Needs a loaded update status and a known key type.
        val state = viewModel.updateStatus.value?.state
        val keyType = keyType
        if (state != null && keyType != null) {
            startActivityForResult(intentFor<UpdateKeyActivity>(
                    "EXTRA_UPDATE_STATUS_STATE" to state,
                    EXTRA_KEY_TYPE to keyType
            ), UPDATE_STATUS_REQUEST)
        }
    }

    override fun onResetClick() {
        // The reset runs only if the user confirms the dialog.
        showResetDialog()
    }

    override fun onRebootClick() {
        // The reboot runs only if the user confirms the dialog.
        showRebootDialog()
    }
}
