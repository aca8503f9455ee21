/*
 * Shows a screen where the user picks the V1 or V2 key type, logs the choice, and opens
 * SetupWizardActivity for a result with the type in "EXTRA_KEY_TYPE". The button listeners and the
 * Wi-Fi state listener are attached in onStart and removed in onStop, so they only act while the
 * screen is visible. When the wizard returns RESULT_OK, this screen closes too.
 */
package com.orange.tvkey.ui.setup

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityChoosekeytypeBinding
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiStateMonitoringListener
import com.orange.tvkey.ui.common.GenericActivity
import com.orange.tvkey.ui.setup.wizard.SetupWizardActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.android.ext.android.inject

class ChooseKeyTypeActivity : GenericActivity(), WifiStateMonitoringListener {

    /**
     * Set in onCreate; onStart and onStop read it, so the lifecycle order ensures it is set before
     * use.
     */
    private lateinit var binding: ActivityChoosekeytypeBinding

    /**
     * Resolved lazily through Koin the first time it is read, which happens in onStart.
     */
    private val wifiManager: IWifiManager by inject()

    companion object {
        // Used to start the wizard and checked in onActivityResult, so results from other requests
        // are ignored.
        private const val SETUP_WIZARD_REQUEST = 3615
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choosekeytype)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart attaches the listeners and each onStop clears them, keeping the two calls
        // balanced over repeated start and stop cycles.
        binding.layoutChoosekeytype.buttonV1.root.setOnClickListener {
            analyticsTools.logSelectContent("install_select_V1", "install_select_version")
            startSetupWizard(KeyTypeEnum.V1)
        }
        binding.layoutChoosekeytype.buttonV2.root.setOnClickListener {
            analyticsTools.logSelectContent("install_select_V2", "install_select_version")
            startSetupWizard(KeyTypeEnum.V2)
        }
        // Removed again in onStop, so the manager holds no reference to this activity while it is
        // stopped.
        wifiManager.addWifiStateMonitoringListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.layoutChoosekeytype.buttonV1.root.setOnClickListener(null)
        binding.layoutChoosekeytype.buttonV2.root.setOnClickListener(null)
        wifiManager.removeWifiStateMonitoringListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a wizard that finishes with RESULT_OK closes this screen; a cancelled wizard leaves
        // the user here to choose again.
        if (requestCode == SETUP_WIZARD_REQUEST && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onWifiStateChanged(connected: Boolean) {
        // Only a reconnection restarts discovery; a disconnection does nothing.
        if (connected) ocastManager.restartDiscovery()
    }

    // Private methods
    // ===============
    private fun startSetupWizard(keyType: KeyTypeEnum) {
        // Any type other than V1 logs the V2 tutorial page name.
        analyticsTools.logViewItem(if (keyType == KeyTypeEnum.V1) "install_V1_tuto_p1" else "install_V2_tuto_p1")
        startActivityForResult<SetupWizardActivity>(SETUP_WIZARD_REQUEST, "EXTRA_KEY_TYPE" to keyType)
    }
}
