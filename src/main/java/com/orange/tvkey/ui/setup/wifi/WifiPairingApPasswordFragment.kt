/*
 * Takes the home Wi-Fi password for the access point chosen earlier in pairing, sends it to the
 * key through the cast manager, and then watches Wi-Fi, scan and cast events to decide whether the
 * key joined that network. Pairing state comes from the shared wifiPairingViewModel: the selected
 * AP, the key SSID, the pin code, the key type and the original SSID. Success can come from
 * onWifiStateChanged, onKeyAdded or onScanResult, and each of these may call finishSuccessfully.
 * Failure paths reset the binding to show an error. onFragmentDisplayed registers listeners and
 * onFragmentHidden removes them, so the two must stay paired.
 */
package com.orange.tvkey.ui.setup.wifi

import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.hideKeyboard
import com.orange.blanko.extension.showKeyboard
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum.UNKNOWN
import com.orange.tvkey.data.KeyTypeEnum.V1
import com.orange.tvkey.data.PairingStep.WIFI_PASSWORD
import com.orange.tvkey.databinding.FragmentWifipairingappasswordBinding
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiScanResultListener
import com.orange.tvkey.tool.wifi.WifiStateMonitoringListener
import com.orange.tvkey.ui.common.listener.WifiPasswordListener
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity

import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.ocast.core.setting.APInfo

import timber.log.Timber

/**
 * WifiPairingApPasswordFragment
 * This fragment is used to ask an AP password to associate to the selected access point
 */
class WifiPairingApPasswordFragment : WifiPairingGenericFragment(WIFI_PASSWORD), CastListener, WifiPasswordListener, WifiStateMonitoringListener, WifiScanResultListener {
    /**
     * Assigned in onCreateView. Every callback that touches it assumes the view has already been
     * created.
     */
    private lateinit var binding: FragmentWifipairingappasswordBinding

    /**
     * Both managers are resolved through Koin on first access.
     */
    private val wifiManager: IWifiManager by inject()
    private val ocastManager: ICastManager by inject()

    //region fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifipairingappassword, container, false)

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning from the system Wi-Fi settings opened by either dialog restarts the key
            // connection check, because the user may have changed networks there.
            AP_PASSWORD_WIFI_SETTINGS_REQUEST_CODE -> {
                wifiPairingViewModel.checkKeyConnectionOnAp()
            }
        }
    }

    override fun setUpViewModel() {
        super.setUpViewModel()
        // Only a non-null AP updates the shown SSID. executePendingBindings applies the change at
        // once.
        observeData(wifiPairingViewModel.selectedAp, Observer {
            it?.let { ap ->
                binding.ssid = ap.ssid
                binding.executePendingBindings()
            }
        })
        observeData(wifiPairingViewModel.keyConnectionFound, Observer { isReady ->
            when (isReady) {
                // The key was not reached on the current network, so the phone tries the key's own
                // access point. isWrongPassword starts true, so the error shows when no key SSID
                // is selected.
                false -> {
                    var isWrongPassword = true

                    wifiPairingViewModel.selectedKeySsid.value?.let {
                        // The current SSID is saved so that setAP can reconnect the phone to it
                        // later.
                        wifiPairingViewModel.originWifiSsid = wifiManager.getConnectedSsid()
                        val result = wifiManager.connectToKeyAP(it)
                        // A result of -1 means the connection failed. Any other value is a network
                        // id that gets stored; for example, 12 gives keyApWifiNetworkId = 12 and
                        // no error.
                        if (result == -1) {
                            val dialogIsDisplayed = (activity as? WifiPairingActivity)?.displayForgetApDialog(it) {
                                startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), AP_PASSWORD_WIFI_SETTINGS_REQUEST_CODE)
                            }
                            // Only a non-null result suppresses the error. When the host is not a
                            // WifiPairingActivity, the safe cast yields null and the error is
                            // shown.
                            if (dialogIsDisplayed != null) isWrongPassword = false
                        } else {
                            wifiPairingViewModel.keyApWifiNetworkId = result
                            isWrongPassword = false
                        }
                    }

                    if (isWrongPassword) showBadPasswordError()
                }
                else -> Unit
            }
        })
    }
    //endregion

    //region navigation
    override fun onFragmentDisplayed() {
        // Setting the listener makes the bound password view call back into this fragment.
        binding.viewWifiPassword.passwordEditText.showKeyboard()
        binding.listener = this
        binding.executePendingBindings()
        // Wi-Fi state events are received only while the fragment is displayed.
        wifiManager.addWifiStateMonitoringListener(this)

        analyticsTools.logViewItem("install_manuel_pwd_WiFi")
    }

    override fun onFragmentHidden() {
        // Teardown also removes the scan and cast listeners that onWifiStateChanged may have
        // added, and it stops any pending key check.
        binding.viewWifiPassword.passwordEditText.hideKeyboard()
        binding.listener = null
        wifiPairingViewModel.cancelConnectionKeyCheck()
        wifiManager.releaseScanAP(this)
        wifiManager.removeWifiStateMonitoringListener(this)
        ocastManager.removeListener(this)
    }
    //endregion

    //region WifiStateMonitoringListener
    override fun onWifiStateChanged(connected: Boolean) {
        // Disconnections are ignored, so decisions are made only once a connection exists.
        if (!connected) return

        // Clearing the keys means a key must be rediscovered on the new network.
        ocastManager.clearKeys()

        // UNKNOWN means the phone is on an ordinary network rather than on a key's access point.
        if (wifiManager.getConnectedKeyType() == UNKNOWN) {
                 if (wifiManager.getConnectedSsid() != wifiPairingViewModel.selectedAp.value?.ssid) {
                     // case 1: we are connected to an access point different of the pairing one (e.g. come back to Livebox)
                     wifiPairingViewModel.cancelConnectionKeyCheck()
                     wifiManager.initScanAP(this)
                     // onScanResult decides the outcome once the scan completes. If the scan
                     // cannot start, the fragment navigates back.
                     if (!wifiManager.scanAP()) {
                         activity?.onBackPressed()
                     }
                 } else {
                     // case 2 : connected to the target access point
                     val key = ocastManager.keyList.find { it.name == wifiPairingViewModel.selectedKeySsid.value }
                     // the key can be already added if keyAdded listener is received before this one
                     if (key != null) {
                         finishSuccessfully()
                     } else {
                         // onKeyAdded will finish the flow once the key appears.
                         ocastManager.addListener(this)
                     }

                 }
        } else
            if (wifiManager.getConnectedKeyType() == wifiPairingViewModel.keyType && wifiManager.getConnectedSsid() == wifiPairingViewModel.selectedKeySsid.value) {
                //case 3 : the good key is already added (and recognized). The password is not good
                showBadPasswordError()
            }
    }


    //endregion

    //region wifi management
    private fun setAP(password: String) {

        // A selected AP is required. Without one, the fallback below shows the set-AP error.
        wifiPairingViewModel.selectedAp.value?.let { apInfo ->
            binding.connectionInProgress = true
            binding.executePendingBindings()
            val pairingCode = wifiPairingViewModel.pinCode.value
            // The first lambda reconnects the phone to its original network. The second posts to
            // the UI thread before touching views.
            ocastManager.setAP(apInfo, password, pairingCode, {
                Timber.d("connectToWifi HOME : " + wifiPairingViewModel.originWifiSsid)
                // A null original SSID is passed as an empty string.
                if (wifiManager.connectToWifi(wifiPairingViewModel.originWifiSsid ?: "")) {
                    // When home and target are the same network, the key must still be confirmed
                    // there. Otherwise the flow finishes immediately.
                    if (wifiPairingViewModel.originWifiSsid == wifiPairingViewModel.selectedAp.value?.ssid) {
                        wifiPairingViewModel.checkKeyConnectionOnAp()
                    } else {
                        finishSuccessfully()
                    }
                } else {
                    // If reconnecting fails, the user chooses a network manually.
                    displayWifiChoiceDialog()
                }
            }, {
                requireActivity().runOnUiThread {
                    Toast.makeText(requireActivity(), R.string.wifi_setap_error, Toast.LENGTH_LONG).show()
                    binding.connectionInProgress = false
                    binding.executePendingBindings()
                }
            })
        }
                ?: run {
                    Toast.makeText(requireActivity(), R.string.wifi_setap_error, Toast.LENGTH_LONG).show()
                    binding.connectionInProgress = false
                    binding.executePendingBindings()
                }

    }

    /**
     * Cancelling the check stops further keyConnectionFound events. The extras carry the key name,
     * SSID, type and isReady, which defaults to false at every call here.
     */
    private fun finishSuccessfully(isReady: Boolean = false) {
        wifiPairingViewModel.cancelConnectionKeyCheck()
        analyticsTools.logViewItem(if (wifiPairingViewModel.keyType == V1) "install_V1_manuel_cle_connectee" else "install_V2_manuel_cle_connectee")
        activity?.run {
            startActivity(intentFor<SetupCompleteActivity>("EXTRA_KEY_NAME" to wifiPairingViewModel.selectedKeySsid.value, "EXTRA_SSID" to wifiPairingViewModel.selectedAp.value?.ssid, "EXTRA_KEY_TYPE" to wifiPairingViewModel.keyType, "EXTRA_IS_READY" to isReady))
            finish()
        }
    }

    private fun displayWifiChoiceDialog() {
        context?.run {
            // The dialog cannot be dismissed by the user. Negative ends the pairing activity, and
            // positive opens Wi-Fi settings, whose return is handled in onActivityResult.
            MaterialDialog.Builder(this).title(R.string.dialog_wifi_choice_title).content(R.string.dialog_wifi_choice_content).cancelable(false).autoDismiss(true).positiveText(R.string.dialog_wifi_choice_positive).negativeText(R.string.dialog_cancel_button_title).negativeColor(ContextCompat.getColor(this, R.color.black))
                    .onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                        activity?.finish()
                    })
                    .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        wifiPairingViewModel.cancelConnectionKeyCheck()
                        startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), AP_PASSWORD_WIFI_SETTINGS_REQUEST_CODE)
                    }).build().show()
        }
    }
    //endregion


    //region WifiPasswordListener
    override fun onWifiPasswordCancel() {
        activity?.onBackPressed()
    }

    override fun onWifiPasswordValidation(password: String?) {
        // A null password is ignored.
        password?.run {
            setAP(this)
        }
    }

    override fun onWifiPasswordChanged(password: CharSequence, start: Int, before: Int, count: Int) {
        // Validation is enabled from 8 characters: "abcdefg" (7) gives false, and "abcdefgh" gives
        // true.
        binding.isPasswordValid = password.length >= 8
        binding.executePendingBindings()
    }
    //endregion

    private fun showBadPasswordError() {
        // Clearing the field lets the user retype the password, and the error state replaces the
        // progress state.
        binding.password = ""
        binding.connectionInProgress = false
        binding.showError = true
        binding.executePendingBindings()
        analyticsTools.logViewItem("install_manuel_pwd_WiFi_erreur")
    }

    //region WifiScanResultListener
    override fun onScanResult(scanList: List<APInfo>) {
        //called when a new scan is done and connection to keyAP is closed
        val keyAp = scanList.find { it.ssid == wifiPairingViewModel.selectedKeySsid.value }
        // If the key's AP still appears in the scan, the key did not move to the home network, so
        // an error is shown. Its absence is treated as success.
        if (keyAp != null) {
            binding.connectionInProgress = false
            binding.showError = true
            binding.executePendingBindings()
        } else {
            finishSuccessfully()
        }

    }
    //endregion

    //region CastListener
    override fun onKeyAdded(routeInfo: MediaRouter.RouteInfo) {
        // Keys added while the shared view model is on another pairing step are ignored.
        if (wifiPairingViewModel.currentStep.value != WIFI_PASSWORD) return

        // Both the phone's network and the route name must match, so that an unrelated key being
        // added does not end pairing.
        if (wifiManager.getConnectedSsid() == wifiPairingViewModel.selectedAp.value?.ssid &&
                wifiPairingViewModel.selectedKeySsid.value == routeInfo.name) {
            finishSuccessfully()
        }
    }

    companion object {
        /**
         * Identifies the return from Wi-Fi settings in onActivityResult.
         */
        private const val AP_PASSWORD_WIFI_SETTINGS_REQUEST_CODE = 4567
    }
    //endregion
}
