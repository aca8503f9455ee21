/*
 * Pairs a Bluetooth key and then hands it Wi-Fi credentials, one on-screen step at a time. After
 * the permission checks and enabling Bluetooth, it discovers devices and connects to the one the
 * user taps. It then sends framed command payloads to ask the device for its pin code, scan access
 * points and join the chosen network, and waits for a connection-status event. Every screen change
 * goes through show, which stores the current Step in the view model; the view model also holds
 * the chosen device, the access point, the pin, the retry counter, the timeout timer and the
 * message sequence. Click and text listeners are attached in onStart and removed in onStop, while
 * Bluetooth callbacks are set in onCreate and cleared in onDestroy.
 */
package com.orange.tvkey.ui.setup.bluetooth

import android.Manifest.permission
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.StringRes
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.hideKeyboard
import com.orange.blanko.extension.showKeyboard
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.BtReply
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityBluetoothpairingBinding
import com.orange.tvkey.extension.filterAps
import com.orange.tvkey.extension.displayName
import com.orange.tvkey.extension.keyType
import com.orange.tvkey.extension.isPasswordProtected
import com.orange.tvkey.extension.ContextCompatExt
import com.orange.tvkey.tool.AppTools
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.common.adapter.ApInfoAdapter
import com.orange.tvkey.ui.common.adapter.BluetoothDeviceAdapter
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.wifi.WifiPairingActivity
import me.aflak.bluetooth.Bluetooth
import me.aflak.bluetooth.BluetoothCallback
import me.aflak.bluetooth.DeviceCallback
import me.aflak.bluetooth.DiscoveryCallback
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.ocast.core.setting.APInfo
import org.ocast.core.setting.SettingReplyCode
import org.ocast.referencedriver.payload.CommandPayload
import org.ocast.referencedriver.payload.Payload
import timber.log.Timber

/**
 * The bluetooth field and both adapters are lateinit and are created in onCreate, so onStart, the
 * callbacks and show can only run after onCreate has finished.
 */
class BluetoothPairingActivity : GenericActivity() {

    /**
     * Selection, pin, retry and sequence state live in this view model rather than in the
     * activity, and every step transition reads or writes it.
     */
    internal val viewModel by viewModel<BluetoothPairingViewModel>()
    private val wifiManager: IWifiManager by inject()
    internal lateinit var binding: ActivityBluetoothpairingBinding
    /**
     * Both watchers are kept in fields so that onStop can remove the same instances that onStart
     * added; each onStart creates fresh ones.
     */
    private var textWatcherWifiPassword: TextWatcher? = null
    private var textWatcherBluetoothPinCode: TextWatcher? = null
    /**
     * Created in initBluetooth. Its onStart and onStop follow the activity lifecycle, and its
     * callbacks are nulled in shutdownBluetooth.
     */
    private lateinit var bluetooth: Bluetooth
    private lateinit var bluetoothDeviceAdapter: BluetoothDeviceAdapter
    private lateinit var bluetoothPairingApInfoAdapter: ApInfoAdapter

    companion object {
        /**
         * Request codes keep permission prompts, the app-settings screen and the setup-complete
         * screen apart in onRequestPermissionsResult and onActivityResult.
         */
        private const val PERMISSIONS_REQUEST_CODE = 5673
        private const val APPLICATION_DETAILS_SETTINGS_REQUEST_CODE = 8840
        /**
         * Evaluates to 1000 * 60 = 60000 milliseconds, which is one minute.
         */
        internal const val SET_AP_TIMEOUT_TIMER = (1000 * 60).toLong()
        private const val SETUP_COMPLETE_REQUEST = 1515

    }

    /**
     * Each value selects one visible panel through switchScreen. The two wait panels
     * (SHOW_WAIT_BLUETOOTH_CONNECT and SHOW_WIFI_CONNECT) are ignored by onBackPressed.
     */
    enum class Step {
        SHOW_BLUETOOTH_LIST,
        SHOW_WAIT_BLUETOOTH_CONNECT,
        SHOW_PIN_CODE,
        SHOW_WIFI_AP_LIST,
        SHOW_WIFI_PASSWORD,
        SHOW_WIFI_CONNECT
    }

    /**
     * The binding must exist before setUpView reads its toolbar. Both adapters and the Bluetooth
     * object must exist before show, because SHOW_BLUETOOTH_LIST clears the AP adapter and calls
     * disconnectBluetooth.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bluetoothpairing)
        setUpView()

        initAdapter()
        initBluetooth()
        show(Step.SHOW_BLUETOOTH_LIST)
    }

    private fun initAdapter() {
        bluetoothPairingApInfoAdapter = ApInfoAdapter { btApInfo ->
            viewModel.currentApInfo = btApInfo
            binding.password.setText(null)
            if (btApInfo.isPasswordProtected) {
                show(Step.SHOW_WIFI_PASSWORD)
            } else {
                // An open network is joined directly, with the empty password and the timeout of a
                // submitted one.
                ApPasswordSubmitListener(this).onClick(null)
            }
        }.apply { homeSsid = wifiManager.getConnectedSsid() }
        // homeSsid is the phone's currently connected SSID; the scanAPs reply handling uses it to
        // move that network to the top of the list.
        binding.recyclerviewAplist.adapter = bluetoothPairingApInfoAdapter
        binding.recyclerviewAplist.setHasFixedSize(true)

        // Tapping a device starts the connection. The outcome arrives in the DeviceCallback:
        // onDeviceConnected asks the device for its pin code, and any connect error returns to the
        // device list.
        bluetoothDeviceAdapter = BluetoothDeviceAdapter {
            viewModel.currentBtDevice = it
            binding.pinCode.setText(null)
            show(Step.SHOW_WAIT_BLUETOOTH_CONNECT)
            bluetooth.connectToDevice(it, true)
        }
        binding.recyclerviewBtlist.adapter = bluetoothDeviceAdapter
        binding.recyclerviewBtlist.setHasFixedSize(true)
    }

    /**
     * Disconnects first and then nulls every library callback, so no callback reaches views of a
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnectBluetooth()
        shutdownBluetooth()
    }

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Runs on every start, so coming back from another screen re-arms the listeners, restarts the
     * library and checks permissions again.
     */
    override fun onStart() {
        super.onStart()
        binding.swipeRefreshAplist.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.swipeRefreshAplist.setOnRefreshListener { scanAPs() }

        binding.swipeRefreshBtlist.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.swipeRefreshBtlist.setOnRefreshListener { scanBluetooth() }

        binding.buttonRefreshAplist.setOnClickListener { scanAPs() }
        binding.buttonRefreshBtlist.setOnClickListener { scanBluetooth() }

        binding.buttonPasswordCancel.setOnClickListener {
            binding.password.hideKeyboard()
            show(Step.SHOW_WIFI_AP_LIST)
        }

        // Password submission is handled by ApPasswordSubmitListener, the same class used directly
        // for open networks.
        binding.buttonPasswordOk.setOnClickListener(ApPasswordSubmitListener(this))

        binding.buttonPinCodeCancel.setOnClickListener {
            binding.pinCode.hideKeyboard()
            show(Step.SHOW_BLUETOOTH_LIST)
        }

        binding.buttonPinCodeOk.setOnClickListener {
            binding.pinCode.hideKeyboard()

            // isPinCodeValid returns a pair of validity and parsed pin. Only a valid pin is stored
            // and starts an access-point scan; an invalid one leaves the screen unchanged.
            val (isValid, pinValue) = AppTools.isPinCodeValid(binding.pinCode.editableText.toString())
            if (isValid) {
                updatePinCodeAndStartScan(pinValue)
            }
        }

        textWatcherWifiPassword = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkPassword(s)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.password.addTextChangedListener(textWatcherWifiPassword)

        textWatcherBluetoothPinCode = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = checkPin(s)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.pinCode.addTextChangedListener(textWatcherBluetoothPinCode)

        bluetooth.onStart()
        checkPermissions()
    }

    override fun onStop() {
        super.onStop()
        // A pending setAP timeout would otherwise fire while the activity is stopped.
        viewModel.setApTimeoutTimer?.cancel()
        binding.pinCode.removeTextChangedListener(textWatcherBluetoothPinCode)
        binding.password.removeTextChangedListener(textWatcherWifiPassword)

        binding.swipeRefreshAplist.setOnClickListener(null)
        binding.swipeRefreshBtlist.setOnClickListener(null)

        binding.buttonRefreshAplist.setOnClickListener(null)
        binding.buttonRefreshBtlist.setOnClickListener(null)
        binding.buttonPasswordCancel.setOnClickListener(null)
        binding.buttonPasswordOk.setOnClickListener(null)
        binding.buttonPinCodeCancel.setOnClickListener(null)
        binding.buttonPinCodeOk.setOnClickListener(null)

        // Failures while stopping the scan or the library are ignored, so onStop always completes.
        try {
            bluetooth.stopScanning()
            bluetooth.onStop()
        } catch (ignore: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the setup-complete screen closes this activity with OK. A return
        // from the app settings page rechecks permissions whatever its result, and every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == SETUP_COMPLETE_REQUEST) {
            exitPairingBluetooth(Activity.RESULT_OK)
        } else if (requestCode == APPLICATION_DETAILS_SETTINGS_REQUEST_CODE) {
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        // From Android 6.0, Bluetooth discovery results also require location permission, so it is
        // requested on top of the two Bluetooth permissions.
        val neededPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            arrayOf(
                    permission.ACCESS_FINE_LOCATION,
                    permission.BLUETOOTH,
                    permission.BLUETOOTH_ADMIN
            )
        } else {
            arrayOf(permission.BLUETOOTH, permission.BLUETOOTH_ADMIN)
        }

        // When everything is granted it goes straight to enabling or scanning Bluetooth. Otherwise
        // the system prompt opens and its answer arrives in onRequestPermissionsResult.
        if (ContextCompatExt.checkSelfPermissions(this, neededPermissions) == PackageManager.PERMISSION_GRANTED) {
            checkBluetooth()
        } else {
            ActivityCompat.requestPermissions(this, neededPermissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    private fun showDialogBeforeRequestPermissions(permission: String) {
        // Location gets its own explanation; any other permission gets the Bluetooth text. OK
        // calls checkPermissions, which prompts again.
        val messageRes = when (permission) {
            android.Manifest.permission.ACCESS_FINE_LOCATION -> R.string.dialog_permission_access_location
            else -> R.string.dialog_permission_bluetooth
        }

        MaterialDialog.Builder(this)
                .content(messageRes)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.dialog_ok_button_title)
                .onPositive { _, _ -> checkPermissions() }
                .build()
                .show()
    }

    /**
     * Once the user has chosen never to be asked again, only the app settings page can grant the
     * permission. Its return comes back with APPLICATION_DETAILS_SETTINGS_REQUEST_CODE and
     * triggers a new check, while Cancel exits with RESULT_OK.
     */
    private fun showDialogNeverAskAgain() {
        MaterialDialog.Builder(this)
                .content(R.string.dialog_permission_never_ask_again)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.dialog_permission_launch_settings_button)
                .negativeText(R.string.dialog_cancel_button_title)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onPositive { _, _ ->
                    startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }, APPLICATION_DETAILS_SETTINGS_REQUEST_CODE)
                }
                .onNegative { _, _ -> exitPairingBluetooth(Activity.RESULT_OK) }
                .build().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The arrays are empty when the request is interrupted, and in that case nothing happens.
        if (grantResults.isNotEmpty() && permissions.isNotEmpty()) {
            if (requestCode == PERMISSIONS_REQUEST_CODE) {
                var grantedCount = 0
                // Counts grants against requested permissions; for example, 3 requested and 2
                // granted gives 2 != 3, so the denied entries are examined. Each denied permission
                // opens its own dialog.
                grantResults.forEach { if (it == PackageManager.PERMISSION_GRANTED) grantedCount++ }
                if (grantedCount != permissions.size) {
                    permissions.forEachIndexed { index, permission ->
                        if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                            // A rationale is offered after a plain denial. When none is offered
                            // for a denied permission, the user has blocked further prompts, so
                            // the settings route is shown.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                showDialogBeforeRequestPermissions(permission)
                            } else {
                                showDialogNeverAskAgain()
                            }
                        }
                    }
                } else {
                    checkBluetooth()
                }
            }
        }
    }

    private fun checkPassword(editable: Editable?) {
        editable?.also {
            // OK is enabled only for 8 or more characters: a 7-character entry leaves it disabled
            // and an 8-character one enables it. A null editable leaves the button unchanged.
            binding.buttonPasswordOk.isEnabled = it.toString().length >= 8
        }
    }

    private fun checkPin(editable: Editable?) {
        editable?.also {
            val (isValid, _) = AppTools.isPinCodeValid(it.toString())
            binding.buttonPinCodeOk.isEnabled = isValid
        }
    }

    /**
     * OK goes back through checkPermissions, which ends in enabling Bluetooth again. Cancel leads
     * to the refusal dialog, which falls back to manual Wi-Fi pairing.
     */
    private fun showDialogBluetoothDisabled() {
        MaterialDialog.Builder(this)
                .title(R.string.bt_pair_bluetooth_disabled_title)
                .content(R.string.bt_pair_bluetooth_disabled_content)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.bt_pair_bluetooth_disabled_ok)
                .negativeText(R.string.dialog_cancel_button_title)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onNegative { _, _ ->
                    showDialogPermissionRefused()
                }
                .onPositive { _, _ -> checkPermissions() }
                .build().show()
    }

    /**
     * The step is recorded before any UI change so that onBackPressed, onDiscoveryFinished and the
     * wifiConnectionStatus event handling see the new step. showError is only read for the pin and
     * password steps.
     */
    private fun show(step: Step, showError: Boolean = false) {
        viewModel.currentStep = step
        when (step) {
            Step.SHOW_BLUETOOTH_LIST -> {
                switchScreen(bt = true, title = R.string.bt_pair_choose_key_title)
                clearApList()
                // Returning to the device list empties the AP list and drops any open connection,
                // so the next device tap starts from a clean state.
                disconnectBluetooth()
            }
            Step.SHOW_WAIT_BLUETOOTH_CONNECT -> {
                switchScreen(wait = true, title = R.string.bt_pair_connecting_key)
                binding.waitText.text = getString(R.string.bt_pair_connecting_key)
            }
            Step.SHOW_PIN_CODE -> {
                switchScreen(pin = true, title = R.string.bt_pair_installation_title)
                if (showError) {
                    binding.pinCodeError.visibility = View.VISIBLE
                } else {
                    binding.pinCodeError.visibility = View.GONE
                    // Without an error, the OK button state is re-evaluated for any text still in
                    // the field; with an error, the button keeps its previous state.
                    checkPin(binding.pinCode.text)
                }
                binding.pinCode.showKeyboard()
                analyticsTools.logViewItem("install_V2_manuel_codeTV")
            }

            Step.SHOW_WIFI_AP_LIST -> {
                switchScreen(ap = true, title = R.string.bt_pair_choose_ap_title)
            }
            Step.SHOW_WIFI_PASSWORD -> {
                switchScreen(pwd = true, title = R.string.bt_pair_installation_title)
                // With no current access point, the password panel is shown but its texts and
                // keyboard are not updated.
                viewModel.currentApInfo?.also { apInfo ->
                    if (showError) {
                        binding.wifiError.visibility = View.VISIBLE
                        binding.wifiInfoBssidPassword.visibility = View.GONE
                        binding.wifiEnterPassword.text = getString(R.string.dialog_wifi_password_content_error)
                        binding.wifiError.text = getString(R.string.dialog_wifi_error_bad_password, apInfo.ssid)
                    } else {
                        binding.wifiError.visibility = View.GONE
                        binding.wifiInfoBssidPassword.visibility = View.VISIBLE
                        binding.wifiInfoBssidPassword.text = getString(R.string.dialog_wifi_password_title, apInfo.ssid)
                        binding.wifiEnterPassword.text = getString(R.string.dialog_wifi_password_content_ok)
                        checkPassword(binding.password.text)
                    }
                    binding.password.showKeyboard()
                }
            }
            Step.SHOW_WIFI_CONNECT -> {
                switchScreen(wait = true, title = R.string.bt_pair_connecting_ap)
                binding.waitText.text = getString(R.string.bt_pair_connecting_ap)
            }
        }
    }

    /**
     * Every call sets all five flags, so only the panels passed as true are visible and the
     * previous panel is always hidden.
     */
    private fun switchScreen(
            ap: Boolean = false,
            bt: Boolean = false,
            wait: Boolean = false,
            pwd: Boolean = false,
            pin: Boolean = false,
            @StringRes title: Int) {
        supportActionBar?.title = getString(title)
        binding.showap = ap
        binding.showbt = bt
        binding.showwait = wait
        binding.showpwd = pwd
        binding.showpin = pin
    }

    private fun checkBluetooth() {
        // When Bluetooth is off, only enabling is requested; scanning starts later from
        // onBluetoothOn. When it is already on, scanning restarts immediately.
        if (!bluetooth.isEnabled) {
            bluetooth.enable()
        } else {
            restartBluetoothScanning()
        }
    }

    private fun shutdownBluetooth() {
        bluetooth.setBluetoothCallback(null)
        bluetooth.setDiscoveryCallback(null)
        bluetooth.setDeviceCallback(null)
    }

    private fun initBluetooth() {
        bluetooth = Bluetooth(this)
        // The callbacks below update views directly, which Android allows only on the main thread,
        // so the activity is passed for delivering them.
        bluetooth.setCallbackOnUI(this)
        bluetooth.setBluetoothCallback(object : BluetoothCallback {
            override fun onBluetoothOn() {
                scanBluetooth()
            }

            override fun onBluetoothOff() {
                showDialogBluetoothDisabled()
            }

            override fun onUserDeniedActivation() {
                // If the user refuses to enable Bluetooth, the enable dialog is shown again.
                bluetooth.showEnableDialog(this@BluetoothPairingActivity)
            }

            override fun onBluetoothTurningOn() {}
            override fun onBluetoothTurningOff() {}
        })

        bluetooth.setDiscoveryCallback(object : DiscoveryCallback {
            override fun onError(message: String?) {
                binding.swipeRefreshBtlist.isRefreshing = false
                binding.buttonRefreshBtlist.isEnabled = true
                Toast.makeText(this@BluetoothPairingActivity, R.string.bt_pair_error_bluetooth_unknow, Toast.LENGTH_LONG).show()
            }

            override fun onDevicePaired(device: BluetoothDevice?) {
            }

            override fun onDeviceUnpaired(device: BluetoothDevice?) {
            }

            override fun onDeviceFound(device: BluetoothDevice?) {
                // Only devices whose address starts with this prefix (ignoring case) are listed.
                // The map is keyed by address, so repeated reports of the same device replace the
                // entry instead of duplicating it.
                if (device != null && device.address.startsWith("00:09:74:", true)) {
                    viewModel.btDeviceList[device.address] = device
                    bluetoothDeviceAdapter.update(viewModel.btDeviceList.values.toList())
                }
            }

            override fun onDiscoveryStarted() {
                // Each new discovery starts with an empty list and no selected device.
                viewModel.btDeviceList.clear()
                viewModel.currentBtDevice = null
                binding.swipeRefreshBtlist.isRefreshing = true
                binding.buttonRefreshBtlist.isEnabled = false
            }

            override fun onDiscoveryFinished() {
                binding.swipeRefreshBtlist.isRefreshing = false
                binding.buttonRefreshBtlist.isEnabled = true
                bluetoothDeviceAdapter.update(viewModel.btDeviceList.values.toList())
                if (viewModel.btDeviceList.isEmpty()) {
                    // The no-key dialog appears only while the device list is still on screen, so
                    // a discovery that ends after the user has moved on does not interrupt them.
                    if (viewModel.currentStep == Step.SHOW_BLUETOOTH_LIST) showDialogNoKeyFound()
                }
            }
        })

        bluetooth.setDeviceCallback(object : DeviceCallback {
            override fun onDeviceConnected(device: BluetoothDevice?) {
                // The first command after connecting asks the device for its pin code; the reply
                // is handled in processingPayload.
                getAPPinCode()
            }

            override fun onMessage(message: String?) {
                // The content may carry the pin code, so only its length is logged
                Timber.d("BT MESSAGE : ${message?.length}")
                if (message != null) {
                    try {
                        // Unwraps the frame built in sendBtMessage. For
                        // "START_V2_SPP:12:{..}:END_V2_SPP", substringBeforeLast drops
                        // ":END_V2_SPP", replace removes the start marker leaving "12:{..}", and
                        // substringAfter drops the length. Colons inside the payload survive
                        // because only the last and the first separators are cut.
                        val payload = Payload.decode(message.substringBeforeLast(":").replace("START_V2_SPP:", "").substringAfter(":"))
                        processingPayload(payload)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding.swipeRefreshAplist.isRefreshing = false
                        binding.buttonRefreshAplist.isEnabled = true

                        Toast.makeText(
                                this@BluetoothPairingActivity,
                                R.string.bt_pair_error_bluetooth_unknow,
                                Toast.LENGTH_LONG).show()
                    }
                }
            }

            // Both connection failures return to the device list, which also clears the AP list
            // and disconnects.
            override fun onConnectError(device: BluetoothDevice?, message: String?) {
                show(Step.SHOW_BLUETOOTH_LIST)
                Toast.makeText(this@BluetoothPairingActivity, R.string.bt_pair_error_bluetooth_connect, Toast.LENGTH_LONG).show()
            }

            override fun onError(message: String?) {
                show(Step.SHOW_BLUETOOTH_LIST)
                Toast.makeText(this@BluetoothPairingActivity, R.string.bt_pair_error_bluetooth_connect, Toast.LENGTH_LONG).show()
            }

            override fun onDeviceDisconnected(device: BluetoothDevice?, message: String?) {
            }

        })
    }


    /**
     * Replies are matched by command name and events by event name. Unmatched event names are
     * ignored, while unmatched reply names reset the AP refresh controls and show a toast.
     */
    private fun processingPayload(payload: Payload) {
        when {
            payload.type == Payload.Type.REPLY -> {
                val reply = BtReply(payload.message)
                when (reply.name) {
                    "getAPPinCode" -> {
                        if (reply.code == SettingReplyCode.SUCCESS.code) {
                            // A missing pinCode reads as 0. Any positive pin skips manual entry
                            // and goes straight to the access-point scan, while 0, a negative
                            // value or a failed reply opens the manual pin screen.
                            val pinCode: Int = reply.params.optInt("pinCode", 0)
                            if (pinCode > 0) {
                                updatePinCodeAndStartScan(pinCode)
                            } else {
                                show(Step.SHOW_PIN_CODE)
                            }
                        } else {
                            show(Step.SHOW_PIN_CODE)
                        }
                    }
                    "scanAPs" -> {
                        binding.swipeRefreshAplist.isRefreshing = false
                        binding.buttonRefreshAplist.isEnabled = true
                        if (reply.code == SettingReplyCode.SUCCESS.code) {
                            // Only entries whose keyType is UNKNOWN are kept.
                            val resultAps = decodeAps(reply.params).filter { it.keyType == KeyTypeEnum.UNKNOWN }.toMutableList()
                            // Move to top the indigenous AP
                            val indigenousAp = resultAps.find { it.ssid == bluetoothPairingApInfoAdapter.homeSsid }
                            indigenousAp?.let {
                                resultAps.remove(indigenousAp)
                                resultAps.add(0, indigenousAp)
                            }

                            bluetoothPairingApInfoAdapter.update(resultAps)
                            if (resultAps.isEmpty()) {
                                Toast.makeText(
                                        this@BluetoothPairingActivity,
                                        R.string.bt_pair_error_scanap_empty,
                                        Toast.LENGTH_LONG).show()
                            }
                        } else if (reply.code == SettingReplyCode.WIFI_PINCODE_NOT_CORRECT.code) {
                            // Each wrong-pin reply uses up one retry. For example, with 2 left,
                            // the first wrong reply leaves 1 and reopens the pin screen with the
                            // error shown, and the next one reaches 0 and closes the activity.
                            viewModel.pinCodeMaxRetry--
                            if (viewModel.pinCodeMaxRetry == 0) {
                                Toast.makeText(this@BluetoothPairingActivity, R.string.all_key_lost_error, Toast.LENGTH_LONG).show()
                                exitPairingBluetooth(Activity.RESULT_OK)
                            } else {
                                show(Step.SHOW_PIN_CODE, showError = true)
                            }
                        } else {
                            Timber.e("scanAPs error : " + reply.code)
                            analyticsTools.logError("CTA02")
                            show(Step.SHOW_BLUETOOTH_LIST)
                            Toast.makeText(
                                    this@BluetoothPairingActivity,
                                    R.string.bt_pair_error_bluetooth_unknow,
                                    Toast.LENGTH_LONG).show()
                        }
                    }
                    "setAP" -> {
                        // A successful setAP reply is not acted on: the outcome arrives later as a
                        // wifiConnectionStatus event. A failed reply cancels the timeout and asks
                        // for the password again.
                        if (reply.code != SettingReplyCode.SUCCESS.code) {
                            viewModel.setApTimeoutTimer?.cancel()
                            show(Step.SHOW_WIFI_PASSWORD, showError = true)
                            Toast.makeText(this@BluetoothPairingActivity, R.string.bt_pair_error_bluetooth_unknow, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {
                        binding.swipeRefreshAplist.isRefreshing = false
                        binding.buttonRefreshAplist.isEnabled = true
                        Toast.makeText(this@BluetoothPairingActivity, R.string.bt_pair_error_bluetooth_unknow, Toast.LENGTH_LONG).show()
                    }
                }
            }
            payload.type == Payload.Type.EVENT -> {
                val event = BtReply(payload.message)
                when (event.name) {
                    "wifiConnectionStatus" -> {
                        val params = event.params
                        // getString throws when status is missing; the exception is handled by the
                        // catch in onMessage.
                        val status = params.getString("status")

                        // Any status, including values not listed below, stops the setAP timeout.
                        viewModel.setApTimeoutTimer?.cancel()

                        when (status) {
                            "ok" -> {
                                val keyFriendlyName = viewModel.currentBtDevice?.let {
                                    it.displayName
                                }
                                // The OK result of this screen is handled in onActivityResult,
                                // which closes this activity with OK.
                                startActivityForResult<SetupCompleteActivity>(SETUP_COMPLETE_REQUEST,
                                        "EXTRA_KEY_NAME" to keyFriendlyName,
                                        "EXTRA_KEY_TYPE" to KeyTypeEnum.V2,
                                        "EXTRA_SSID" to viewModel.currentApInfo?.ssid)
                            }
                            "ko_ap_wrong_pw" -> {
                                show(Step.SHOW_WIFI_PASSWORD, showError = true)
                            }
                            "ko_assoc", "ko_wps", "ko_ap", "ko_ip" -> {
                                // Failures other than a wrong password open the dialog only while
                                // the connecting screen is shown; the dialog then returns to the
                                // password screen with the error displayed.
                                if (viewModel.currentStep == Step.SHOW_WIFI_CONNECT) {
                                    showDialogConnectWifiError()
                                }
                            }
                        }
                    }// else NOOP
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back on either wait screen does nothing, so a pending connection cannot be left with the
        // back key.
        when (viewModel.currentStep) {
            Step.SHOW_BLUETOOTH_LIST -> exitPairingBluetooth(Activity.RESULT_CANCELED)
            Step.SHOW_WIFI_AP_LIST -> show(Step.SHOW_BLUETOOTH_LIST)
            Step.SHOW_PIN_CODE -> show(Step.SHOW_BLUETOOTH_LIST)
            Step.SHOW_WIFI_PASSWORD -> show(Step.SHOW_WIFI_AP_LIST)
            else -> {
            }
        }
    }

    /**
     * scanAPs reads the pin back from currentPinCode, so it has to be stored first.
     */
    private fun updatePinCodeAndStartScan(pinCode: Int) {
        viewModel.currentPinCode.updateValue(pinCode)
        clearApList()
        scanAPs()
    }

    private fun clearApList() {
        // The items are cleared in place, then the adapter is told to redraw.
        bluetoothPairingApInfoAdapter.items.clear()
        bluetoothPairingApInfoAdapter.notifyDataSetChanged()
    }

    /**
     * OK restarts discovery, and Cancel switches to manual Wi-Fi pairing and closes this activity.
     */
    private fun showDialogNoKeyFound() {
        MaterialDialog.Builder(this)
                .content(R.string.bt_pair_no_key_found_content)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.bt_pair_no_key_found_ok)
                .negativeText(R.string.bt_pair_no_key_found_cancel)
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onPositive { _, _ ->
                    scanBluetooth()
                }
                .onNegative { _, _ ->
                    startManualWifiPairing()
                }.build().show()
    }

    internal fun showDialogConnectWifiError() {
        MaterialDialog.Builder(this)
                .content(R.string.bt_pair_connect_wifi_error_content)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.dialog_ok_button_title)
                .onPositive { _, _ ->
                    show(Step.SHOW_WIFI_PASSWORD, showError = true)
                }.build().show()
    }

    private fun showDialogPermissionRefused() {
        MaterialDialog.Builder(this)
                .content(R.string.bt_pair_error_bluetooth_permission_refused_message)
                .cancelable(false).autoDismiss(true)
                .positiveText(R.string.dialog_ok_button_title)
                .onPositive { _, _ ->
                    startManualWifiPairing()
                }.build().show()
    }

    /**
     * Opens the manual Wi-Fi pairing screen for a V2 key and closes this activity with RESULT_OK.
     */
    private fun startManualWifiPairing() {
        startActivity(WifiPairingActivity.buildIntent(this, KeyTypeEnum.V2))
        exitPairingBluetooth(Activity.RESULT_OK)
    }

    /**
     * Disconnects before finishing; the Bluetooth callbacks themselves are cleared later in
     * onDestroy.
     */
    private fun exitPairingBluetooth(result: Int) {
        disconnectBluetooth()
        setResult(result)
        finish()
    }

    private fun disconnectBluetooth() {
        if (bluetooth.isConnected) {
            bluetooth.disconnect()
        }
    }

    private fun scanBluetooth() {
        // show clears the AP list and disconnects before the refresh controls are set and
        // discovery restarts.
        show(Step.SHOW_BLUETOOTH_LIST)
        binding.buttonRefreshBtlist.isEnabled = false
        binding.swipeRefreshBtlist.isRefreshing = true
        restartBluetoothScanning()
    }

    private fun restartBluetoothScanning() {
        try {
            // Stopping can fail when no scan is running; the failure is ignored so that a new scan
            // is always started.
            bluetooth.stopScanning()
        } catch (ignore: Exception) {
        }
        bluetooth.startScanning()
    }

    /**
     * The previous AP choice is dropped and the AP list screen is shown. Without a stored pin, no
     * scanAPs command is sent.
     */
    private fun scanAPs() {
        viewModel.currentApInfo = null
        show(Step.SHOW_WIFI_AP_LIST)
        binding.buttonRefreshAplist.isEnabled = false
        val pinCode = viewModel.currentPinCode.value ?: return
        binding.swipeRefreshAplist.isRefreshing = true
        val params = JSONObject()
        params.put("pinCode", pinCode)
        sendBtMessage("scanAPs", params)
    }

    /**
     * The device gets the pin with the credentials. The connecting screen is shown before sending,
     * so status events and onBackPressed see SHOW_WIFI_CONNECT.
     */
    internal fun setAP(apInfo: APInfo, password: String) {
        val pinCode = viewModel.currentPinCode.value ?: return
        val params = JSONObject()
        params.put("pinCode", pinCode)
        params.put("password", password)
        params.put("ssid", apInfo.ssid)
        params.put("security", apInfo.security)
        show(Step.SHOW_WIFI_CONNECT)
        sendBtMessage("setAP", params)
    }

    private fun getAPPinCode() {
        // Sent with empty params; the device answers with a getAPPinCode reply.
        sendBtMessage("getAPPinCode", JSONObject())
    }

    /**
     * Wraps the encoded payload as "START_V2_SPP:<length>:<payload>:END_V2_SPP\r\n", where length
     * is the payload's character count; a 57-character payload gives "START_V2_SPP:57:...". Each
     * message takes the next sequence id, and the source is the view model's uuid.
     */
    private fun sendBtMessage(name: String, params: JSONObject) {
        val msg = CommandPayload.encodeMessage("org.ocast.securesettings.network", name, params)
        val payload = Payload.Builder()
                .setSrc(viewModel.uuid.toString())
                .setDst("settings")
                .setType(Payload.Type.COMMAND)
                .setId(viewModel.sequence.getAndIncrement())
                .setStatus(Payload.Status.OK)
                .setMessage(msg).build().encode()
        val payloadToSend = "START_V2_SPP:${payload.length}:$payload:END_V2_SPP\r\n"
        bluetooth.send(payloadToSend)
    }

    /**
     * A reply without an "ap" array gives an empty list, while an item missing a field throws and
     * is handled by onMessage. The decoded list is then passed through filterAps.
     */
    private fun decodeAps(params: JSONObject): List<APInfo> {
        val mutableList = mutableListOf<APInfo>()
        val ap = params.optJSONArray("ap")
        ap?.let {
            for (index in 0 until ap.length()) {
                val item = ap.getJSONObject(index)
                val apInfo = APInfo(
                        item.getString("ssid"),
                        item.getString("bssid"),
                        item.getDouble("frequency").toFloat(),
                        item.getInt("rssi"),
                        item.getInt("security"))
                mutableList.add(apInfo)
            }

        }
        return mutableList.toList().filterAps
    }
}
