/*
 * Runs Wi-Fi pairing as a four-page view pager with swiping off, whose page changes only when the
 * view model's currentStep emits WIFI_SCAN, PIN_CODE, AP_SCAN_ON_KEY or WIFI_PASSWORD, mapped to
 * pages 0 to 3. onCreate builds the pager, the toolbar and then the view model setup, which reads
 * the key type from the launch intent, pre-selects the key if the phone is already on a key
 * hotspot, and calls nextStep to start the flow. On destroy, or when the key is unselected, it
 * disconnects from the key's access point and removes stored dongle hotspot networks.
 */
package com.orange.tvkey.ui.setup.wifi

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.databinding.ActivityWifipairingBinding
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.common.GenericActivity

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activity managing the Wifi pairing by setting up the adequate fragments
 */
class WifiPairingActivity : GenericActivity() {

    /**
     * Set in onCreate; onRequestPermissionsResult reads its scan fragment, so it must exist before
     * any permission result arrives.
     */
    private lateinit var viewPagerAdapter: WifiPairingPagerAdapter
    private lateinit var binding : ActivityWifipairingBinding
    private val wifiManager: IWifiManager by inject()
    private val wifiPairingViewModel: WifiPairingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewPagerAdapter = WifiPairingPagerAdapter(supportFragmentManager)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifipairing)
        binding.viewpager.swipeEnabled = false
        binding.viewpager.adapter = viewPagerAdapter

        setUpToolbar()
        setUpViewModel()

        // The result is RESULT_OK from creation on, whatever step pairing reaches, unless it is
        // set again later.
        setResult(Activity.RESULT_OK)
    }

    override fun onDestroy() {
        super.onDestroy()

        // NONE falls into the observer's else branch, so it moves no page; postValue delivers it
        // asynchronously.
        wifiPairingViewModel.currentStep.postValue(PairingStep.NONE)
        ocastManager.unselectKey()
        disconnectFromKeyApAndForgetIt()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Results go only to the scan fragment and super is not called.
        viewPagerAdapter.wifiPairingScanHotspotFragment
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.choose_key_title)
    }

    private fun setUpViewModel() {
        wifiPairingViewModel.apply {
            // A missing or wrongly typed extra yields UNKNOWN.
            this.keyType = getKeyType(intent)
            // Already on a key's hotspot, the flow skips the hotspot page: that key is the one set up.
            if (wifiManager.getConnectedKeyType() != KeyTypeEnum.UNKNOWN) {
                originWifiSsid = wifiManager.getConnectedSsid()
                selectedKeySsid.value = originWifiSsid
                // A key is selected only if the route list already holds one named exactly like
                // the SSID; otherwise nothing is selected.
                ocastManager.keyList.firstOrNull { it.name == originWifiSsid }?.let { ocastManager.selectKey(it) }
            }

            // Registered before nextStep, so the first step it sets reaches this observer once the
            // activity is started; a null step is ignored.
            currentStep.observe(this@WifiPairingActivity, Observer { step ->
                step?.run {
                    when(this) {
                        PairingStep.WIFI_SCAN -> showScanFragment()
                        PairingStep.PIN_CODE -> showPinCodeFragment()
                        PairingStep.AP_SCAN_ON_KEY -> showSetApFragment()
                        PairingStep.WIFI_PASSWORD -> showWifiPasswordFragment()
                        else -> {
                            // do nothing
                        }
                    }
                }
            })

            nextStep()
        }
    }

    private fun showScanFragment() {
        // true scrolls smoothly to the page.
        binding.viewpager.setCurrentItem(0, true)
    }

    private fun showPinCodeFragment() {
        binding.viewpager.setCurrentItem(1, true)
    }

    private fun showSetApFragment() {
        binding.viewpager.setCurrentItem(2, true)
    }

    private fun showWifiPasswordFragment() {
        binding.viewpager.setCurrentItem(3, true)
    }

    override fun onKeyUnselected(routeInfo: MediaRouter.RouteInfo) {
        super.onKeyUnselected(routeInfo)

        disconnectFromKeyApAndForgetIt()
    }

    private fun disconnectFromKeyApAndForgetIt() {
        // With no stored network id only the hotspot removal below runs.
        wifiPairingViewModel.keyApWifiNetworkId?.let { networkId ->
            wifiManager.disconnectWifi(networkId)
        }

        wifiManager.removeAllDongleHotspotNetwork()
    }

    /**
     * Not cancelable, so the user must press a button; onPositive runs only for the positive one,
     * and autoDismiss closes the dialog after either.
     */
    fun displayForgetApDialog(ssid: String, onPositive: () -> Unit) {
        MaterialDialog.Builder(this)
            .title(R.string.dialog_forget_ap_title)
            .content(R.string.dialog_forget_ap_content, ssid)
            .cancelable(false)
            .autoDismiss(true)
            .positiveText(R.string.dialog_forget_ap_positive)
            .negativeText(R.string.dialog_cancel_button_title)
            .negativeColor(ContextCompat.getColor(this, R.color.black))
            .onPositive { _, _ ->
                onPositive.invoke()
            }
            .build()
            .show()
    }

    companion object {

        private const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"

        fun buildIntent(context: Context, keyTypeEnum: KeyTypeEnum) : Intent {
            val intent = Intent(context, WifiPairingActivity::class.java)
            // Read back by getKeyType under the same key.
            intent.putExtra(EXTRA_KEY_TYPE, keyTypeEnum)
            return intent
        }

        /**
         * Example: a null intent, no extras, or a non-KeyTypeEnum value under EXTRA_KEY_TYPE all
         * return UNKNOWN.
         */
        fun getKeyType(intent: Intent?) =
            intent?.extras?.get(EXTRA_KEY_TYPE) as? KeyTypeEnum ?: KeyTypeEnum.UNKNOWN

    }
}
