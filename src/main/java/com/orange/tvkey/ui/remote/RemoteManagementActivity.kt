/*
 * Shows the Bluetooth remotes known to the cast device and keeps that list in the view model's
 * live data, which the adapter observes. onStart registers for Bluetooth setting events, hooks up
 * the add button and the observer, then fetches the paired devices; onStop removes the listener,
 * the observer and the registration. A fetch keeps only devices passing isInnopiaRemote, sorts
 * them by name and tries to connect the first paired one, and a successful connect fetches again.
 * Device events pushed through onBtDevice add, replace or remove single entries in the list.
 * Losing or unselecting the key route closes the screen with a toast.
 */
package com.orange.tvkey.ui.remote

import android.app.Activity
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.widget.Toast
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.databinding.ActivityRemotemanagementBinding
import com.orange.tvkey.extension.isConnected
import com.orange.tvkey.extension.isInnopiaRemote
import com.orange.tvkey.extension.isPaired
import com.orange.tvkey.extension.getDisplayName
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ui.common.GenericActivity
import org.jetbrains.anko.startActivity
import org.koin.android.viewmodel.ext.android.viewModel
import org.ocast.core.setting.BtDevice

class RemoteManagementActivity : GenericActivity(), CastDevice.BluetoothSecureSettingControllerListener {

    private lateinit var remoteDeviceAdapter: RemoteDeviceAdapter
    private lateinit var binding: ActivityRemotemanagementBinding

    /**
     * The list lives here rather than in the activity, and this activity writes it only through
     * updateValue.
     */
    private val viewModel: RemoteManagementViewModel by viewModel()

    //region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remotemanagement)

        setUpView()

    }

    override fun onStart() {
        super.onStart()

        // Registered in onStart and unregistered in onStop, so device events arrive only while the
        // screen is visible.
        ocastManager.registerBluetoothSecureSettingController(this)

        binding.buttonAddRemote.setOnClickListener {
            startActivity<AddRemoteActivity>()
        }

        // A null value is shown as an empty list.
        viewModel.pairedRemotes.observe(this, Observer { list -> remoteDeviceAdapter.update(list ?: listOf()) })

        // We load the remotes
        refreshPairedRemotes()
    }

    override fun onStop() {
        super.onStop()
        binding.buttonAddRemote.setOnClickListener(null)
        viewModel.pairedRemotes.removeObservers(this)
        ocastManager.unregisterBluetoothSecureSettingController(this)
    }

    //endregion

    //region CastListener

    override fun onBtDevice(routeId: String, btDevice: BtDevice?) {
        // Devices that fail isInnopiaRemote, and null devices, are ignored.
        btDevice?.takeIf { it.isInnopiaRemote }?.let {
            // The current value is copied into a mutable list because the live data holds a
            // read-only List; null counts as empty.
            val currentList = ArrayList(viewModel.pairedRemotes.value ?: listOf())

            val existingRemoteIndex = currentList.indexOfFirst { remote -> remote.mac == it.mac }
            // Example: with list [A, B], an event for B that is neither connected nor paired
            // removes B, while an event for a paired C appends C and the sort places it by name.
            if (existingRemoteIndex != -1) { // if remote was existing in list
                if (it.isConnected || it.isPaired) { // and was paired or connected => we update it
                    currentList[existingRemoteIndex] = it
                } else {  // if not => we remove it
                    currentList.removeAt(existingRemoteIndex)
                }
            } else { // if remote was not existing
                if (it.isConnected || it.isPaired) { // and was paired or connected => we add it
                    currentList.add(it)
                }
            }

            // Sort list by name before updating ui
            viewModel.pairedRemotes.updateValue(currentList.sortedBy { remote -> remote.name })
        }
    }

    override fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?) {
        // UNUSED
    }

    //endregion

    private fun setUpView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.remote_management_title)

        // Swipe to refresh
        binding.swipeRefreshPairedRemote.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        binding.swipeRefreshPairedRemote.setOnRefreshListener { refreshPairedRemotes() }

        // Tapping a remote that is neither connected nor paired does nothing.
        remoteDeviceAdapter = RemoteDeviceAdapter(true) { remote: BtDevice ->
            // Go to remote info if paired or connected
            if (remote.isConnected || remote.isPaired) {
                startActivity<InfoRemoteActivity>("EXTRA_REMOTE_NAME" to remote.name,
                        "EXTRA_REMOTE_DISPLAY_NAME" to remote.getDisplayName(this),
                        "EXTRA_REMOTE_MAC_ADDRESS" to remote.mac,
                        "EXTRA_IS_REMOTE_CONNECTED" to remote.isConnected)
            }
        }
        binding.recyclerviewPairedDevice.adapter = remoteDeviceAdapter
        binding.recyclerviewPairedDevice.setHasFixedSize(true)
    }

    private fun connectRemote(macAddress: String) {
        // The first lambda runs on success and the second on failure.
        ocastManager.sendBluetoothCommand("connect", macAddress, {
            // As we are connected we refresh the paired remotes to update the ui
            refreshPairedRemotes()
        }) {
            // Do nothing on failure
        }
    }

    // region REMOTES_LIST

    private fun refreshPairedRemotes() {
        // executePendingBindings applies the progress flag at once instead of on the next frame.
        binding.scanInProgress = true
        binding.executePendingBindings()

        ocastManager.getBluetoothPairedDevices({ btDevices ->
            val remoteList = btDevices.filter { it.isInnopiaRemote }

            binding.scanInProgress = false
            binding.executePendingBindings()

            // Sort by name
            viewModel.pairedRemotes.updateValue(remoteList.sortedBy { it.name })

            // If a remote is paired, we try to automatically connect it and refresh list
            remoteList.firstOrNull { remote -> remote.isPaired }?.let {
                connectRemote(it.mac)
            }

        }, {
            // On failure the progress flag is cleared and the previously shown list stays
            // unchanged.
            binding.scanInProgress = false
            binding.executePendingBindings()
            Toast.makeText(this, R.string.remote_management_error_scanning, Toast.LENGTH_LONG).show()
        })
    }

    // endregion

    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {
        exitWithError()
    }

    override fun onKeyUnselected(routeInfo: MediaRouter.RouteInfo) {
        exitWithError()
    }

    private fun exitWithError() {
        // Result code, toast and finish run in this order, so the caller receives RESULT_OK even
        // on this error path.
        setResult(Activity.RESULT_OK)
        Toast.makeText(this, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The mouse and key callbacks are part of the listener contract, and this screen ignores them.
     */
    override fun onMouseMoved(routeId: String, x: Int, y: Int) {
        //UNUSED
    }

    override fun onMouseClicked(routeId: String, key: String?) {
        //UNUSED
    }

    override fun onKeyPressed(routeId: String, key: String?) {
        //UNUSED
    }
}
