/*
 * Shows the user's TV keys as a horizontal list that combines the keys discovered through the cast
 * manager with the keys stored in the view model, and shows an empty view or a loading view when
 * needed. Tapping a key that is not the current one shows the loading view and asks the cast
 * manager to select it. The CastListener callbacks then clear the loading view, and a successful
 * selection of the tapped key opens its info screen. Listeners are attached in onStart and
 * onResume and detached in onStop and onPause. Nearly every event ends in refreshKeyList, which
 * rebuilds the whole adapter content.
 */
package com.orange.tvkey.ui.settings

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.Matrix
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter.RouteInfo
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.R
import com.orange.tvkey.data.MergedKeyInfo
import com.orange.tvkey.data.OrangeApp
import com.orange.tvkey.database.KeyInfo
import com.orange.tvkey.databinding.FragmentSettingsBinding
import com.orange.tvkey.extension.launchOrangeApp
import com.orange.tvkey.ocast.CastDevice
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.tool.wifi.WifiStateMonitoringListener
import com.orange.tvkey.ui.common.GenericFragment
import com.orange.tvkey.ui.info.InfoKeyActivity
import com.orange.tvkey.ui.setup.ChooseKeyTypeActivity

import kotlin.math.max

import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.ocast.core.setting.UpdateStatus

/**
 * [GenericFragment] SettingsFragment
 *
 * Show the list of key
 * Starting ChooseKeyTypeActivity
 */
class SettingsFragment : GenericFragment(), CastListener, WifiStateMonitoringListener, CastDevice.DeviceSettingControllerListener {

    /**
     * Assigned in onCreateView, so onStart, onStop and the refresh methods must only run once the
     * view exists.
     */
    private lateinit var binding: FragmentSettingsBinding

    private val viewModel: SettingsViewModel by viewModel()

    private val ocastManager: ICastManager by inject()
    private val wifiManager: IWifiManager by inject()

    /**
     * Built in onCreate, which runs before onCreateView attaches it to the recycler view.
     */
    private lateinit var keyAdapter: SettingsKeyAdapter

    /**
     * Built once in onCreateView and kept as a field, because removeOnLayoutChangeListener in
     * onStop needs the same instance that onStart added.
     */
    private lateinit var emptyImageLayoutListener: View.OnLayoutChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create adapter
        keyAdapter = SettingsKeyAdapter(ocastManager).apply {
            // A tap on the current key opens its info screen. Any other key starts a selection,
            // which completes later through onKeySelected, onKeyLost or onKeyConnectingError.
            onItemClick = {
                if (it != null) {
                    if (ocastManager.isCurrentSelectedKey(it))
                        showKeyInfo(it)
                    else {
                        // we are trying to select a new device : show the loading view
                        viewModel.isLoading.updateValue(true)
                        // connect to the ocast device
                        viewModel.selectedKey = it
                        // selectedKey is stored before this call so that onKeySelected can match
                        // the answer against the key the user tapped.
                        ocastManager.selectKey(it)
                    }
                }
            }
            // Returns true only when the delete dialog is offered, which needs a stored KeyInfo on
            // a key that is not connected. Every other case returns false.
            onItemLongClick = {
                if (it != null && !it.isConnected && it.keyInfo != null) {
                    // For no discovered key, we allow the deletion by a long click
                    deleteKey(it.keyInfo)
                    true
                } else false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Configure toolbar
        binding.toolbar.title = context?.getString(R.string.title_settings)
        // Configure adapter
        binding.layoutRoot.recyclerview.apply {
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = keyAdapter
            setHasFixedSize(true)
            // 8dp is converted to pixels for the current screen density and shared by the
            // decoration and the padding below.
            val spacing = context.dip(8)
            addItemDecoration(SettingsKeyDecoration(spacing))
            // The padding is the horizontal margin minus the spacing, so the two add up to the
            // margin. For example, a 48px margin with 24px of spacing gives 24px of padding.
            val padding = context.dimen(R.dimen.activity_horizontal_margin) - spacing
            setPadding(padding, 0, padding, 0)
            // With clipping turned off, items still draw inside the padding while the list
            // scrolls.
            clipToPadding = false
        }
        // Scale the empty image to the view width and move it down to the bottom of the view
        emptyImageLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            with(binding.layoutEmpty.imageview) {
                // The drawable is scaled by the same factor on both axes so that its width fills
                // the content width. For example, a view 600px wide showing an image 300px wide
                // gives a factor of 2.
                val width = width - paddingLeft - paddingRight
                val height = height - paddingTop - paddingBottom
                val imageWidth = drawable.intrinsicWidth
                val imageHeight = drawable.intrinsicHeight
                val scaleX = if (imageHeight > 0) width.toFloat() / imageWidth else 0f
                // Pushes the scaled image down to the bottom of the view. For example, a view 600px
                // high with an image 400px high once scaled gives a 200px offset. It is clamped at
                // 0 so a taller image is never moved up.
                val translateY = max(height.toFloat() - imageHeight * scaleX, 0f)
                // The translation is applied after the scale, so the offset is in view pixels
                // rather than image pixels.
                imageMatrix = Matrix().apply {
                    setScale(scaleX, scaleX)
                    postTranslate(0f, translateY)
                }
            }
        }
        // Configure Orange TV update
        with(binding.root.context) {
            // Gives the shared app card the text of the TV update and shows its launch button.
            binding.layoutRoot.layoutOrangeTvApp.apply {
                layoutRoot.isLaunchButtonVisible = true
                setCustomName(getString(R.string.orange_app_tv_update_name))
                setCustomDescription(getString(R.string.orange_app_tv_update_description))
                setDetailedDescription(OrangeApp.getTvUpdateDetailedDescription(this@with))
            }
        }
        // Applies the pending binding changes now instead of on the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Wi-Fi changes are only tracked while the fragment is resumed.
        wifiManager.addWifiStateMonitoringListener(this)
    }

    override fun onPause() {
        super.onPause()
        wifiManager.removeWifiStateMonitoringListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Cast events are only received between onStart and onStop. Any changes made in between
        // are picked up by the refresh calls at the end of this method.
        ocastManager.addListener(this)
        // Add on "empty" layout click/resize listeners
        binding.layoutEmpty.imageview.addOnLayoutChangeListener(emptyImageLayoutListener)
        binding.layoutEmpty.button.root.setOnClickListener {
            analyticsTools.logSelectContent("ajouter_cle", "home_page_cle_connue")

            startChooseKeyTypeActivity()
        }
        // Add on "Add key" button click listener
        binding.layoutRoot.buttonAddKey.root.setOnClickListener {
            analyticsTools.logSelectContent("ajouter_cle", "home_page_cle_connue")

            startChooseKeyTypeActivity()
        }
        // Add on "Start" button click listener
        binding.layoutRoot.layoutOrangeTvApp.apply {
            // This click handler is cleared in onStop, so it is set again on every start.
            layoutRoot.onLaunchButtonClick = {
                analyticsTools.logSelectContent("appli_TV", "home_page_cle_connue")

                activity?.run { launchOrangeApp(OrangeApp.TV) }
            }
        }
        // Re-evaluates the card's bindings after the click handler has been reassigned.
        binding.layoutRoot.layoutOrangeTvApp.invalidateAll()
        ocastManager.registerDeviceSettingController(this)

        // Key and loading state may have changed while the fragment was stopped and its listeners
        // were detached.
        refreshKeyList()
        refreshLoadingView()
    }

    override fun onStop() {
        super.onStop()
        // Undoes each registration made in onStart, so the manager keeps no reference to a stopped
        // fragment.
        ocastManager.unregisterDeviceSettingController(this)
        ocastManager.removeListener(this)
        // Remove on "empty" layout click/resize listeners
        with(binding.layoutEmpty.imageview) {
            removeOnLayoutChangeListener(emptyImageLayoutListener)
        }
        // Clearing the handlers stops them from running, and from holding the fragment, while it
        // is stopped.
        binding.layoutEmpty.button.root.setOnClickListener(null)
        binding.layoutRoot.buttonAddKey.root.setOnClickListener(null)
        binding.layoutRoot.layoutOrangeTvApp.layoutRoot.onLaunchButtonClick = null
    }

    override fun setUpViewModel() {
        with(viewModel) {
            // Any change to the stored keys or to the loading flag redraws the matching part of
            // the screen.
            observeData(keys, Observer<List<KeyInfo>> { refreshKeyList() })
            observeData(isLoading, Observer<Boolean> { refreshLoadingView() })
        }
    }

    /**
     * WifiStateMonitoringListener
     */

    override fun onWifiStateChanged(connected: Boolean) {
        // Restart the discovery of the keys
        ocastManager.restartDiscovery()
        // Refresh the list of keys view
        refreshKeyList()
    }

    /**
     * Private methods
     */

    private fun deleteKey(keyInfo: KeyInfo) {
        // With no context the dialog is skipped and the key is kept. The deletion only happens on
        // the positive button.
        context?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.dialog_remove_key_title)
                    .content(R.string.dialog_remove_key_content, keyInfo.name)
                    .cancelable(true)
                    .autoDismiss(true)
                    .positiveText(R.string.dialog_remove_key_positive)
                    .negativeText(R.string.dialog_cancel_button_title)
                    .negativeColor(ContextCompat.getColor(it, R.color.black))
                    .onPositive { _, _ -> viewModel.deleteDatabase(keyInfo) }
                    .build()
                    .show()
        }
    }

    /**
     * Lists discovered keys first, each paired with the first stored key that has the same route
     * id, then stored keys that were not discovered. For example, discovered A and B with stored B
     * and C give (null, A), (B, B) and (C, null).
     */
    private fun refreshKeyList() {
        // Get list of keys discovered
        val foundKeys = ocastManager.pairedKeyList
        // Ignore null case
        val localKeys = viewModel.keys.value ?: emptyList()

        // Merge data in database and discovered data
        val mergedKeys = foundKeys.map { foundKey ->
            MergedKeyInfo(
                    localKeys.firstOrNull { it.routeId == foundKey.id },
                    foundKey
            )
        }

        // Determine if "local" key is in discovered list
        val foundKeyRouteIds = foundKeys.map { it.id }
        val localKeyNotInFoundKeys = localKeys.filter { !foundKeyRouteIds.contains(it.routeId) }

        // Merge widget data with "local" key not in discovered list
        val data = mergedKeys + localKeyNotInFoundKeys.map {
            MergedKeyInfo(
                    it,
                    null
            )
        }

        // Update adapter
        keyAdapter.items = data

        // Manage empty view
        binding.layoutEmpty.root.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        // Exactly one of the empty layout and the list layout is visible at any time.
        binding.layoutRoot.root.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        binding.executePendingBindings()
    }

    private fun refreshLoadingView() {
        // A null loading value counts as false, so the loading view stays hidden until a value is
        // set.
        binding.layoutLoading.root.visibility = if (viewModel.isLoading.value ?: false) View.VISIBLE else View.GONE
        binding.executePendingBindings()
    }

    private fun startChooseKeyTypeActivity() {
        // Without an activity nothing happens, and no analytics event is logged either.
        activity?.let {
            analyticsTools.logViewItem("install_select_version")
            startActivity(it.intentFor<ChooseKeyTypeActivity>())
        }
    }

    private fun showKeyInfo(route: RouteInfo) {
        activity?.let {
            analyticsTools.logViewItem("reglages")
            // Passes the key type, as resolved by the cast manager, and the route name as extras
            // to the info screen.
            startActivity(it.intentFor<InfoKeyActivity>(
                    "EXTRA_KEY_TYPE" to ocastManager.getKeyType(route),
                    "EXTRA_KEY_NAME" to route.name
            ))
        }
    }

    /**
     * CastListener
     */

    override fun onKeyAdded(routeInfo: RouteInfo) {
        // Additions, removals and changes all rebuild the full list rather than updating one item.
        refreshKeyList()
    }

    override fun onKeyRemoved(routeInfo: RouteInfo) {
        refreshKeyList()
    }

    override fun onKeyChanged(routeInfo: RouteInfo) {
        refreshKeyList()
    }

    override fun onKeyLost(routeInfo: RouteInfo) {
        // The loading view is cleared whichever key was lost, even if it was not the one being
        // selected.
        viewModel.isLoading.updateValue(false);
        // refresh key list to be sure every key can select/see infos
        refreshKeyList()
    }

    override fun onKeyConnectingError(routeInfo: RouteInfo) {
        // requireActivity throws if this callback arrives while the fragment has no activity.
        Toast.makeText(requireActivity(), R.string.settings_key_selection_error, Toast.LENGTH_SHORT).show()
        viewModel.isLoading.updateValue(false)
    }

    /**
     * Selections of other keys are ignored, and the loading view stays visible until one of the
     * callbacks clears it.
     */
    override fun onKeySelected(routeInfo: RouteInfo) {
        // If the selected key is the one chosen by the user,
        // move to the key information screen
        if (viewModel.selectedKey?.id == routeInfo.id) {
            viewModel.isLoading.updateValue(false)
            showKeyInfo(routeInfo)
        }
    }

    /**
     * DeviceSettingControllerListener
     */

    override fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?) {
    }

}
