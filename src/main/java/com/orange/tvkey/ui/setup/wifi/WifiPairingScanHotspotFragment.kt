/*
 * Lists nearby key hotspots, lets the user pick one, joins its Wi-Fi access point, then selects
 * the matching cast key and advances the pairing flow. A scan starts when the fragment is
 * displayed and goes through scanAP, which checks runtime permissions and GPS before asking the
 * Wi-Fi manager to scan; results come back through onScanResult. A tap posts an SSID to the view
 * model, and the observer connects to that access point. onWifiStateChanged then drives key
 * selection, and the cast listener callbacks finish or fail the step. The binding flags
 * scanInProgress and connectionInProgress are the shared state that gates results, taps and
 * progress display.
 */
package com.orange.tvkey.ui.setup.wifi

import android.Manifest
import android.arch.lifecycle.Observer
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.isFragmentAlive
import com.orange.tvkey.MainApplication
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.databinding.FragmentWifipairingscanhotspotBinding
import com.orange.tvkey.extension.ContextCompatExt
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiManager
import com.orange.tvkey.tool.wifi.WifiScanResultListener
import com.orange.tvkey.tool.wifi.WifiStateMonitoringListener
import com.orange.tvkey.ui.common.adapter.ApInfoAdapter
import org.jetbrains.anko.locationManager
import org.koin.android.ext.android.inject
import org.ocast.core.setting.APInfo
import timber.log.Timber

/**
 * Registers itself as the listener for cast keys, Wi-Fi state, scan results and location, so all
 * of these callbacks land on this fragment while it is displayed.
 */
class WifiPairingScanHotspotFragment : WifiPairingGenericFragment(PairingStep.WIFI_SCAN), CastListener,
        WifiStateMonitoringListener, WifiScanResultListener, LocationListener {

    private lateinit var apInfoAdapter: ApInfoAdapter
    internal lateinit var binding: FragmentWifipairingscanhotspotBinding
    internal val wifiManager: IWifiManager by inject()
    private val ocastManager: ICastManager by inject()
    /**
     * Non-null while a GPS dialog has been built and not answered, which stops
     * showDisabledGpsDialog from stacking a second dialog; both buttons and onProviderEnabled
     * clear it.
     */
    internal var disabledGpsDialog: MaterialDialog? = null

    /**
     * Request codes let onActivityResult and onRequestPermissionsResult tell apart which
     * permission prompt or settings screen is returning.
     */
    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 1234
        private const val APPLICATION_DETAILS_SETTINGS_REQUEST_CODE = 8440
        private const val LOCATION_SOURCE_SETTINGS_REQUEST_CODE = 5678
        private const val SCAN_HOTSPOT_WIFI_SETTINGS_REQUEST_CODE = 7630
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifipairingscanhotspot, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpRecyclerView()
    }

    /**
     * Coming back from the location or Wi-Fi settings retries the scan. Coming back from the app
     * details screen also re-registers location updates, because a permission may have been
     * granted there. Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCATION_SOURCE_SETTINGS_REQUEST_CODE, SCAN_HOTSPOT_WIFI_SETTINGS_REQUEST_CODE ->
                scanAP()
            APPLICATION_DETAILS_SETTINGS_REQUEST_CODE -> {
                requestLocationUpdates()
                scanAP()
            }
        }
    }

    /**
     * An empty result, such as a cancelled prompt, does nothing. If fewer grants than requested
     * permissions come back, each denied permission gets its own dialog: a rationale dialog, or
     * the never-ask-again dialog when no rationale may be shown. For example, on API 28 with both
     * permissions denied, two dialogs appear. When everything is granted, location updates start
     * and the scan runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && permissions.isNotEmpty() && requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.count() != permissions.size) {
                permissions.forEachIndexed { i, permission ->
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && isFragmentAlive()) {
                        activity?.let {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(it, permission)) {
                                showDialogBeforeRequestPermissions(permission)
                            } else {
                                showDialogNeverAskAgain()
                            }
                        }
                    }
                }
            } else {
                requestLocationUpdates()
                scanAP()
            }
        }
    }

    /**
     * The text is chosen by permission: fine location gets the location message, and anything else
     * gets the Wi-Fi message. OK calls scanAP again, which asks for the still-missing permission
     * once more.
     */
    private fun showDialogBeforeRequestPermissions(permission: String) {
        context?.let {
            val content = if (permission == Manifest.permission.ACCESS_FINE_LOCATION)
                R.string.dialog_permission_access_location
            else
                R.string.dialog_permission_wifi
            MaterialDialog.Builder(it)
                    .content(content)
                    .cancelable(false)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_ok_button_title)
                    .onPositive({ _: MaterialDialog?, _: DialogAction? ->
                        requestLocationUpdates()
                        scanAP()
                    })
                    .build()
                    .show()
        }
    }

    /**
     * The system will not prompt again, so the only ways forward are this app's details screen,
     * whose result re-enters onActivityResult, or cancelling, which closes the whole activity.
     */
    private fun showDialogNeverAskAgain() {
        context?.let {
            MaterialDialog.Builder(it)
                    .content(R.string.dialog_permission_never_ask_again)
                    .cancelable(false)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_permission_launch_settings_button)
                    .negativeText(R.string.dialog_cancel_button_title)
                    .negativeColor(ContextCompat.getColor(it, R.color.black))
                    .onPositive { _: MaterialDialog?, _: DialogAction? ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", it.packageName, null)
                        intent.data = uri
                        startActivityForResult(intent, APPLICATION_DETAILS_SETTINGS_REQUEST_CODE)
                    }
                    .onNegative { _: MaterialDialog?, _: DialogAction? ->
                        activity?.finish()
                    }
                    .build()
                    .show()
        }
    }

    /**
     * Taps are ignored while a connection is in progress. Otherwise the currently connected SSID
     * is saved as the origin network before switching, and the chosen SSID is posted to
     * selectedKeySsid, which the observer in setUpViewModel handles.
     */
    private fun setUpRecyclerView() {
        apInfoAdapter = ApInfoAdapter { apInfo: APInfo ->
            if (!binding.connectionInProgress) {
                wifiPairingViewModel.originWifiSsid = wifiManager.getConnectedSsid()
                wifiPairingViewModel.selectedKeySsid.postValue(apInfo.ssid)
            }
        }
        binding.wifiScanKeys.adapter = apInfoAdapter
        binding.wifiScanKeys.setHasFixedSize(true)
        context?.let {
            binding.wifiScanSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, R.color.colorAccent))
        }
        binding.wifiScanSwipeRefresh.setOnRefreshListener {
            scanAP()
        }
    }

    /**
     * The observer marks the connection as in progress. It selects the key at once if the phone is
     * already on that access point; otherwise it asks to connect. A network ID of -1 means the
     * connection could not be set up, so the forget-access-point dialog offers the Wi-Fi settings,
     * whose result rescans. Any other ID is kept so disconnectFromKeyApAndForgetIt can drop that
     * network later.
     */
    override fun setUpViewModel() {
        super.setUpViewModel()
        binding.keyType = wifiPairingViewModel.keyType
        binding.executePendingBindings()
        observeData(wifiPairingViewModel.selectedKeySsid, Observer {
            it?.let {
                binding.connectionInProgress = true
                binding.executePendingBindings()
                if (wifiManager.isConnectedToKeyAp(it)) {
                    selectKeyBySsid(it)
                } else {
                    val networkId = wifiManager.connectToKeyAP(it)
                    if (networkId == -1) {
                        (activity as? WifiPairingActivity)?.displayForgetApDialog(it) {
                            startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), SCAN_HOTSPOT_WIFI_SETTINGS_REQUEST_CODE)
                        }
                    } else {
                        wifiPairingViewModel.keyApWifiNetworkId = networkId
                    }
                }
            }
        })
    }

    /**
     * Pairs with onFragmentHidden, which releases each registration made here; the cast listener
     * is added later, in selectKeyBySsid.
     */
    override fun onFragmentDisplayed() {
        requestLocationUpdates()
        wifiManager.initScanAP(this)
        wifiManager.addWifiStateMonitoringListener(this)
        startWifiScan()
    }

    override fun onFragmentHidden() {
        wifiManager.releaseScanAP(this)
        wifiManager.removeWifiStateMonitoringListener(this)
        ocastManager.removeListener(this)
        removeLocationUpdates()
    }

    /**
     * A connection to a V1 or V2 key network continues with the SSID the user picked. A connection
     * to an unrecognized network (UNKNOWN) clears the connection flag and rescans. Other key types
     * do nothing. A disconnection clears scanInProgress, so results still pending are then dropped
     * by onScanResult.
     */
    override fun onWifiStateChanged(connected: Boolean) {
        Timber.d("WIFI state changed = $connected")
        if (connected) {
            when (wifiManager.getConnectedKeyType()) {
                KeyTypeEnum.V1, KeyTypeEnum.V2 ->
                    selectKeyBySsid(wifiPairingViewModel.selectedKeySsid.value)
                KeyTypeEnum.UNKNOWN -> {
                    binding.connectionInProgress = false
                    binding.executePendingBindings()
                    scanAP()
                }
                else -> {
                }
            }
        } else {
            binding.scanInProgress = false
            binding.executePendingBindings()
        }
    }

    /**
     * The fragment registers as a cast listener before the lookup, so when the key is missing and
     * discovery restarts, onKeyAdded can still select it once it appears. Keys are matched by
     * comparing their name with the SSID.
     */
    internal fun selectKeyBySsid(ssid: String?) {
        ocastManager.addListener(this)
        ocastManager.keyList.firstOrNull { it.name == ssid }?.let {
            selectKey(it)
        } ?: ocastManager.restartDiscovery()
    }

    /**
     * When Wi-Fi is enabled but not connected, neither branch applies and no scan or dialog starts
     * here.
     */
    private fun startWifiScan() {
        when {
            wifiManager.isWifiConnected() -> scanAP()
            !wifiManager.wifiEnabled() -> displayWifiActivationDialog()
        }
    }

    /**
     * The permissions depend on the API level: up to 22 there are none, 23 to 27 need fine
     * location, and 28 or later also need CHANGE_WIFI_STATE. For example, API 26 checks one
     * permission. The checks run in order: missing permissions are requested first, then a
     * disabled GPS shows its dialog, and only then does the scan start.
     */
    private fun scanAP() {
        val permissions = when (android.os.Build.VERSION.SDK_INT) {
            in 1..22 -> {
                arrayOf<String>()
            }
            in 23..27 -> {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            else -> {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
            }
        }
        activity?.let {
            when {
                ContextCompatExt.checkSelfPermissions(it, permissions) == PackageManager.PERMISSION_DENIED ->
                    ActivityCompat.requestPermissions(it, permissions, PERMISSIONS_REQUEST_CODE)
                !isGpsEnabled() -> showDisabledGpsDialog()
                else -> {
                    // The flag is set before scanning, because onScanResult only accepts results
                    // while it is true. It is reset right away if the manager refuses to start a
                    // scan.
                    binding.scanInProgress = true
                    binding.executePendingBindings()
                    if (!wifiManager.scanAP()) {
                        binding.scanInProgress = false
                        binding.executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * Uses the application context, so the check still works when the fragment has no context.
     */
    private fun isGpsEnabled(): Boolean {
        val context = MainApplication.instance.applicationContext
        return context.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Any existing registration is removed first, so the listener is never registered twice. The
     * maximum interval and distance mean only provider enable/disable events matter in practice. A
     * SecurityException, thrown when location permission is missing, is swallowed; the permission
     * and settings paths call this again later.
     */
    private fun requestLocationUpdates() {
        removeLocationUpdates()
        try {
            MainApplication.instance.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    Long.MAX_VALUE, Float.MAX_VALUE, this)
        } catch (ex: SecurityException) {
        }
    }

    private fun removeLocationUpdates() {
        MainApplication.instance.locationManager.removeUpdates(this)
    }

    /**
     * The positive button opens the location source settings only if GPS is still off when
     * pressed; their result comes back to onActivityResult and rescans. Cancel closes the
     * activity.
     */
    private fun showDisabledGpsDialog() {
        if (disabledGpsDialog == null) {
            activity?.let {
                disabledGpsDialog = MaterialDialog.Builder(it)
                        .title(R.string.dialog_gps_disabled_title)
                        .content(R.string.dialog_gps_disabled_content)
                        .cancelable(false)
                        .positiveText(R.string.dialog_gps_disabled_positive)
                        .negativeText(R.string.dialog_cancel_button_title)
                        .negativeColor(ContextCompat.getColor(it, R.color.black))
                        .onNegative { _: MaterialDialog?, _: DialogAction? ->
                            disabledGpsDialog = null
                            it.finish()
                        }
                        .onPositive { _: MaterialDialog?, _: DialogAction? ->
                            disabledGpsDialog = null
                            if (!isGpsEnabled()) {
                                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SOURCE_SETTINGS_REQUEST_CODE)
                            }
                        }
                        .build()
                disabledGpsDialog?.show()
            }
        }
    }

    /**
     * Results that arrive with no scan started by scanAP are ignored. Access points are filtered
     * by BSSID for the selected key type, and UNKNOWN keeps them all. For example, with 5 results
     * of which 2 have V2 BSSIDs and key type V2, the list shows 2 and numberOfKeys is 2.
     */
    override fun onScanResult(scanList: List<APInfo>) {
        if (binding.scanInProgress) {
            val keysFiltered = scanList.filter {
                when (wifiPairingViewModel.keyType) {
                    KeyTypeEnum.V1 -> WifiManager.isV1Key(it.bssid)
                    KeyTypeEnum.V2 -> WifiManager.isV2Key(it.bssid)
                    KeyTypeEnum.UNKNOWN -> true
                }
            }
            with(binding) {
                numberOfKeys = keysFiltered.size
                scanInProgress = false
                executePendingBindings()
            }
            apInfoAdapter.update(keysFiltered)
        }
    }

    private fun displayWifiActivationDialog() {
        context?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.dialog_wifi_activation_title)
                    .content(R.string.dialog_wifi_activation_content)
                    .cancelable(false)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_wifi_activation_positive)
                    .negativeText(R.string.dialog_cancel_button_title)
                    .negativeColor(ContextCompat.getColor(it, R.color.black))
                    .onNegative { _: MaterialDialog?, _: DialogAction? ->
                        activity?.finish()
                    }
                    .onPositive { _: MaterialDialog?, _: DialogAction? ->
                        wifiManager.turnWifiOn()
                    }
                    .build()
                    .show()
        }
    }

    /**
     * A key found by restarted discovery goes through the same checks in selectKey.
     */
    override fun onKeyAdded(routeInfo: MediaRouter.RouteInfo) {
        selectKey(routeInfo)
    }

    /**
     * A V1 key moves on to the next step at once, while other key types must first return version
     * info through getVersionInfo.
     */
    override fun onKeySelected(routeInfo: MediaRouter.RouteInfo) {
        if (isFragmentDisplayed) {
            if (wifiPairingViewModel.keyType == KeyTypeEnum.V1) {
                binding.connectionInProgress = false
                binding.executePendingBindings()
                wifiPairingViewModel.nextStep()
            } else {
                getVersionInfo()
            }
        }
    }

    override fun onKeyConnectingError(routeInfo: MediaRouter.RouteInfo) {
        if (isFragmentDisplayed) {
            displayKeyConnectionError()
        }
    }

    /**
     * Selection happens only while the fragment is displayed, the phone is on the access point
     * named by the route, and that route is not already the selected key; the route name is used
     * as the SSID.
     */
    private fun selectKey(routeInfo: MediaRouter.RouteInfo) {
        if (isFragmentDisplayed) {
            val ssid = routeInfo.name
            if (wifiManager.isConnectedToKeyAp(ssid) && !ocastManager.isCurrentSelectedKey(routeInfo)) {
                ocastManager.selectKey(routeInfo)
            }
        }
    }

    /**
     * Success clears the progress flag and moves to the next pairing step, and failure is handled
     * like a connection error.
     */
    private fun getVersionInfo() {
        ocastManager.getVersionInfo({
            binding.connectionInProgress = false
            binding.executePendingBindings()
            wifiPairingViewModel.nextStep()
        }, {
            displayKeyConnectionError()
        })
    }

    /**
     * Runs on the UI thread, so the toast and binding updates happen on the main thread whichever
     * thread reports the error. The key access point is then dropped so the user can pick again.
     */
    private fun displayKeyConnectionError() {
        if (isFragmentAlive()) {
            requireActivity().runOnUiThread {
                Toast.makeText(requireActivity(), R.string.wifi_key_connection_error, Toast.LENGTH_LONG).show()
                disconnectFromKeyApAndForgetIt()
                binding.connectionInProgress = false
                binding.executePendingBindings()
            }
        }
    }

    /**
     * The stored network ID exists only when this flow joined the access point itself. All dongle
     * hotspot networks are removed in any case.
     */
    private fun disconnectFromKeyApAndForgetIt() {
        wifiPairingViewModel.keyApWifiNetworkId?.let {
            wifiManager.disconnectWifi(it)
        }
        wifiManager.removeAllDongleHotspotNetwork()
    }

    override fun onLocationChanged(location: Location?) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * When GPS comes back on, an open GPS dialog is dismissed and the scan that was blocked on GPS
     * is retried.
     */
    override fun onProviderEnabled(provider: String?) {
        if (provider == LocationManager.GPS_PROVIDER) {
            disabledGpsDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    disabledGpsDialog = null
                }
            }
            scanAP()
        }
    }

    /**
     * Turning GPS off shows the GPS dialog again; its null guard keeps a second dialog from
     * stacking on an existing one.
     */
    override fun onProviderDisabled(provider: String?) {
        if (provider == LocationManager.GPS_PROVIDER) {
            showDisabledGpsDialog()
        }
    }
}
