/*
 * Base for the Wi-Fi pairing pages. All pages share one view model scoped to the host activity,
 * and each page is tied to one pairing step. When the shared current step changes, the matching
 * page gets onFragmentDisplayed and every other page gets onFragmentHidden.
 */
package com.orange.tvkey.ui.setup.wifi

import android.arch.lifecycle.Observer
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.ui.common.GenericFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

abstract class WifiPairingGenericFragment(private val pairingStep: PairingStep) : GenericFragment() {

    protected val wifiPairingViewModel by sharedViewModel<WifiPairingViewModel>()
    protected var isFragmentDisplayed = false

    override fun setUpViewModel() {
        observeData(wifiPairingViewModel.currentStep, Observer { step ->
            isFragmentDisplayed = step == pairingStep
            if (isFragmentDisplayed) onFragmentDisplayed() else onFragmentHidden()
        })
    }

    abstract fun onFragmentDisplayed()
    abstract fun onFragmentHidden()

}
