/*
 * Lists the Wi-Fi access points found by a scan through the cast manager, and moves the pairing
 * flow on once one is picked. Showing the screen starts a scan and registers it as a cast
 * listener. Hiding it removes that listener. Tapping a row posts the access point to selectedAp,
 * and the observer on selectedAp calls nextStep. Scan failures and the loss of the key being
 * paired show a toast and go back. A wrong PIN instead spends a retry before moving on.
 */
package com.orange.tvkey.ui.setup.wifi

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.orange.blanko.extension.isFragmentAlive
import com.orange.tvkey.R
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.databinding.FragmentWifipairingscanapBinding
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.ui.common.adapter.ApInfoAdapter

import org.koin.android.ext.android.inject
import org.ocast.core.setting.APInfo
import org.ocast.core.setting.SettingReplyCode

class WifiPairingScanApFragment : WifiPairingGenericFragment(PairingStep.AP_SCAN_ON_KEY),
    CastListener {
    private lateinit var binding: FragmentWifipairingscanapBinding
    private lateinit var apInfoAdapter: ApInfoAdapter
    private val ocastManager by inject<ICastManager>()

    /**
     * Called only while registered as a listener, between onFragmentDisplayed and
     * onFragmentHidden. Removal of any other key is ignored.
     */
    override fun onKeyRemoved(routeInfo: MediaRouter.RouteInfo) {
        if (ocastManager.isCurrentSelectedKey(routeInfo)) {
            finishWithError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager itself adds the returned root view
        // to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wifipairingscanap,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is ready here. The adapter must exist before the
        // scan's success callback reads homeSsid.
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        apInfoAdapter =
            ApInfoAdapter {
                // postValue delivers the pick to the selectedAp observer, which then calls
                // nextStep.
                wifiPairingViewModel.selectedAp.postValue(it)
            }
        apInfoAdapter.homeSsid = wifiPairingViewModel.originWifiSsid
        binding.recyclerviewAps.adapter = apInfoAdapter
        binding.recyclerviewAps.setHasFixedSize(true)
        binding.buttonRefreshAplist.setOnClickListener { refreshAps() }
        context?.let {
            binding.swipeRefreshAplist.setColorSchemeColors(ContextCompat.getColor(it, R.color.colorAccent))
        }
        binding.swipeRefreshAplist.setOnRefreshListener { refreshAps() }
    }

    override fun setUpViewModel() {
        super.setUpViewModel()
        wifiPairingViewModel.apply {
            observeData(
                selectedAp,
                Observer {
                    // A null selection is ignored, so only a real pick advances the flow.
                    if(it != null) nextStep()
                }
            )
        }
    }

    override fun onFragmentDisplayed() {
        refreshAps()
        ocastManager.addListener(this)
        analyticsTools.logViewItem("install_manuel_réseauxWiFi")
    }

    override fun onFragmentHidden() {
        ocastManager.removeListener(this)
    }

    private fun refreshAps() {
        binding.scanInProgress = true
        binding.executePendingBindings()
        // Both callbacks clear scanInProgress, so the progress state always ends whichever way the
        // scan finishes.
        ocastManager.scanAPs(
            wifiPairingViewModel.keyType, wifiPairingViewModel.pinCode.value, { apList ->
                wifiPairingViewModel.isPinCodeError = false
                binding.scanInProgress = false
                binding.numberOfNetworks = apList.size
                binding.executePendingBindings()

                // Show the home network at the top of the list
                val newApList : MutableList<APInfo> = apList.toMutableList()
                // find takes the first match. For example, [A, Home, B] becomes [Home, A, B]. With
                // no match, the scan order is kept.
                val homeNetwork = newApList.find { ap -> ap.ssid == apInfoAdapter.homeSsid }
                if(homeNetwork != null) {
                    newApList.remove(homeNetwork)
                    newApList.add(0,homeNetwork)
                }
                apInfoAdapter.update(newApList)
            },
            { error ->
                    binding.scanInProgress = false
                    binding.executePendingBindings()
                    if (error == SettingReplyCode.WIFI_PINCODE_NOT_CORRECT.code) {
                        // Each wrong PIN uses up one retry. When the count reaches zero the screen
                        // ends with an error; otherwise isPinCodeError is set before nextStep().
                        wifiPairingViewModel.pinCodeMaxRetry--
                        if (wifiPairingViewModel.pinCodeMaxRetry == 0) {
                            // For example, if pinCodeMaxRetry starts at 3, the first two wrong
                            // PINs go to the next step with the error flag set. The third brings
                            // the count to 0 and ends the screen.
                            finishWithError()
                        } else {
                            wifiPairingViewModel.isPinCodeError = true
                            wifiPairingViewModel.nextStep()
                        }
                    } else finishWithError()
                }
        )
    }

    private fun finishWithError() {
        // The toast and back navigation happen only while the screen is shown and still alive. The
        // work is posted to the UI thread because this is reached from scan and cast callbacks.
        if(isFragmentDisplayed && isFragmentAlive()) {
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireActivity(),
                    R.string.all_key_lost_error,
                    Toast.LENGTH_LONG
                ).show()
                activity?.onBackPressed()
            }
        }
    }
}
