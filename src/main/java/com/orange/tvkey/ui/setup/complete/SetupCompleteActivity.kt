/*
 * Shows the last setup step as a two-page pager that cannot be swiped, with a "connected" page and
 * a "ready" page. Intent extras fill the shared view model with the key name, key type and SSID,
 * which the pages then show. setReady is the only way the page changes, and back navigation is
 * refused until the ready page is reached. While the activity is resumed, it listens for Wi-Fi
 * changes and restarts discovery whenever Wi-Fi is connected.
 */
package com.orange.tvkey.ui.setup.complete

import android.animation.LayoutTransition
import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivitySetupcompleteBinding
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiStateMonitoringListener
import com.orange.tvkey.ui.common.GenericActivity
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SetupCompleteActivity : GenericActivity(), SetupCompleteConnectedFragment.OnClickListener, WifiStateMonitoringListener {

    companion object {
        const val VIEW_CONNECTED = 0
        const val VIEW_READY = 1

        const val EXTRA_KEY_NAME: String = "EXTRA_KEY_NAME"
        const val EXTRA_KEY_TYPE: String = "EXTRA_KEY_TYPE"
        const val EXTRA_SSID: String = "EXTRA_SSID"
        const val EXTRA_IS_READY: String = "EXTRA_IS_READY"

        private const val SAVED_IS_READY = "SAVED_IS_READY"
    }

    private val wifiManager: IWifiManager by inject()

    private val viewModel: SetupCompleteViewModel by viewModel()

    private var isReady = false
    private var isStarted = false

    private var binding: ActivitySetupcompleteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing here sets any other result, so the caller always receives OK when this activity
        // finishes.
        setResult(Activity.RESULT_OK)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setupcomplete)
        setSupportActionBar(binding?.toolbar)

        // Swiping is off, so the user cannot skip the connected page. Only setReady moves the
        // pager.
        binding?.viewpager?.swipeEnabled = false
        binding?.viewpager?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            // getCount is 2, so the pager only asks for positions 0 and 1. The null branch is
            // never used.
            override fun getItem(position: Int): Fragment? = when (position) {
                VIEW_CONNECTED -> SetupCompleteConnectedFragment()
                VIEW_READY -> SetupCompleteReadyFragment()
                else -> null
            }

            override fun getCount() = 2
        }

        // A missing extra becomes an empty string. A missing key type, or one that is not a
        // KeyTypeEnum, becomes UNKNOWN.
        viewModel.keyName.updateValue(intent?.extras?.getString(EXTRA_KEY_NAME) ?: "")
        viewModel.keyType.updateValue(intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum
                ?: KeyTypeEnum.UNKNOWN)
        viewModel.ssid.updateValue(intent?.extras?.getString(EXTRA_SSID) ?: "")

        // Saved state wins over the intent. After the user taps next and the screen is recreated,
        // for example on rotation, it reopens on the ready page even if the intent said false.
        setReady(savedInstanceState?.getBoolean(SAVED_IS_READY)
                ?: (intent?.extras?.getBoolean(EXTRA_IS_READY) ?: false))

        binding?.linearlayoutToolbar?.layoutTransition = LayoutTransition()
    }

    private fun setReady(value: Boolean) {
        isReady = value

        // isStarted is false during onCreate, so the first page is shown without animation. Later
        // calls, such as a button click, scroll smoothly.
        binding?.viewpager?.setCurrentItem(if (value) VIEW_READY else VIEW_CONNECTED, isStarted)

        binding?.isReady = value
        binding?.executePendingBindings()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.putBoolean(SAVED_IS_READY, isReady)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        binding?.imagebuttonNavigationIcon?.setOnClickListener { onBackPressed() }
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        binding?.imagebuttonNavigationIcon?.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        if (wifiManager.isWifiConnected()) {
            ocastManager.restartDiscovery()
        }

        wifiManager.addWifiStateMonitoringListener(this)
    }

    override fun onPause() {
        super.onPause()
        wifiManager.removeWifiStateMonitoringListener(this)
    }

    /**
     * On the connected page, back does nothing. The toolbar icon also calls onBackPressed, so it
     * follows the same rule.
     */
    override fun onBackPressed() {
        if (isReady) {
            super.onBackPressed()
        }
    }

    /**
     * Called by the connected fragment's button. It switches to the ready page and logs the
     * install event.
     */
    override fun onNextStepButtonClick() {
        setReady(true)
        analyticsTools.logViewItem("install_succes")
    }

    override fun onWifiStateChanged(connected: Boolean) {
        if (connected) {
            ocastManager.restartDiscovery()
        }
    }
}
