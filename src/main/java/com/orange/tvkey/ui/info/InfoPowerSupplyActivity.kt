/*
 * Activity that shows a key's power-supply alert. It reads the key name, the key type and the
 * initial alert flag from its launch intent, keeps the flag across recreation, and pushes all
 * three into the data-binding layout through bindData. While started, it is registered with
 * ocastManager as a secure-setting listener, so a powerAlert callback sets the flag and rebinds.
 * Losing the key finishes the activity with RESULT_OK and a disconnection toast.
 */
package com.orange.tvkey.ui.info

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.media.MediaRouter
import android.widget.Toast
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.databinding.ActivityInfopowersupplyBinding
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity

class InfoPowerSupplyActivity : GenericActivity(), CastDevice.DeviceSecureSettingControllerListener {

    companion object {
        const val EXTRA_KEY_NAME = "EXTRA_KEY_NAME"
        const val EXTRA_KEY_TYPE = "EXTRA_KEY_TYPE"
        const val EXTRA_POWER_SUPPLY_ALERT = "EXTRA_POWER_SUPPLY_ALERT"
        private const val SAVED_POWER_SUPPLY_ALERT = "SAVED_POWER_SUPPLY_ALERT"
    }

    private lateinit var binding: ActivityInfopowersupplyBinding
    private var powerSupplyAlert: Boolean = false

    private val keyName: String?
        get() = intent?.extras?.getString(EXTRA_KEY_NAME)

    private val keyType: KeyTypeEnum?
        get() = intent?.extras?.getSerializable(EXTRA_KEY_TYPE) as? KeyTypeEnum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A saved flag takes priority over the intent extra, so an alert that arrived before
        // recreation is not reset to the launch value.
        if (savedInstanceState == null) {
            powerSupplyAlert = intent?.extras?.getBoolean(EXTRA_POWER_SUPPLY_ALERT) ?: false
        } else {
            powerSupplyAlert = savedInstanceState.getBoolean(SAVED_POWER_SUPPLY_ALERT)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_infopowersupply)

        bindData()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.info_key_power_alert))
    }

    override fun onStart() {
        super.onStart()
        // This registration is paired with the unregister in onStop, which limits callbacks to the
        // started period.
        ocastManager.registerDeviceSecureSettingController(this)
    }

    override fun onStop() {
        super.onStop()
        ocastManager.unregisterDeviceSecureSettingController(this)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putBoolean(SAVED_POWER_SUPPLY_ALERT, powerSupplyAlert)
    }

    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {

        setResult(Activity.RESULT_OK)
        Toast.makeText(this, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun nameChanged(routeId: String, name: String?) {
    }

    override fun powerAlert(routeId: String) {
        // Binding changes are made on the UI thread. Nothing in this class clears the flag once it
        // has been raised.
        runOnUiThread {
            powerSupplyAlert = true
            bindData()
        }
    }

    private fun bindData() {
        // A missing key name becomes an empty string, because PowerSupply needs a non-null name.
        binding.headerContentType = InfoHeaderLayout.ContentType.PowerSupply(powerSupplyAlert, keyName ?: "")
        binding.powerSupplyAlert = powerSupplyAlert
        binding.keyType = keyType
        binding.executePendingBindings()
    }
}
