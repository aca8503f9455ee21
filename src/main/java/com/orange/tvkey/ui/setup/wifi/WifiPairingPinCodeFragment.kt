/*
 * PIN code page of the pairing flow. While its step is current, it holds the keyboard and listener
 * and shows the saved error flag. It checks every edit for validity. A validated PIN goes into the
 * shared view model, and its observer then advances the flow.
 */
package com.orange.tvkey.ui.setup.wifi

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orange.blanko.extension.hideKeyboard
import com.orange.blanko.extension.showKeyboard
import com.orange.tvkey.R
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.databinding.FragmentWifipairingpincodeBinding
import com.orange.tvkey.tool.AppTools
import com.orange.tvkey.ui.common.listener.PinCodeListener

class WifiPairingPinCodeFragment : WifiPairingGenericFragment(PairingStep.PIN_CODE), PinCodeListener {

    /**
     * Set in onCreateView, so the display callbacks can only run after the view exists.
     */
    private lateinit var binding: FragmentWifipairingpincodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifipairingpincode, container, false)
        return binding.root
    }

    override fun setUpViewModel() {
        super.setUpViewModel()
        // Any non-null PIN moves the flow on, including one posted from this page.
        observeData(wifiPairingViewModel.pinCode, Observer { pinCode ->
            if (pinCode != null) wifiPairingViewModel.nextStep()
        })
        // Cleared during setup, after the observers are registered. onFragmentDisplayed reads this
        // flag later to decide whether to show the error.
        wifiPairingViewModel.isPinCodeError = false
    }

    override fun onFragmentDisplayed() {
        binding.viewPinCode.pinCodeEditText.showKeyboard()
        // The listener is attached only while the page is shown and detached in onFragmentHidden,
        // so a hidden page ignores PIN callbacks.
        binding.listener = this
        binding.showError = wifiPairingViewModel.isPinCodeError
        // Applies the bindings now rather than on the next frame, so the error state is correct as
        // the page appears.
        binding.executePendingBindings()
    }

    override fun onFragmentHidden() {
        binding.viewPinCode.pinCodeEditText.hideKeyboard()
        binding.listener = null
    }

    override fun onPinCodeCancel() {
        activity?.onBackPressed()
    }

    override fun onPinCodeValidation(pinCode: String?) {
        // A null PIN posts nothing. Text such as "0042" is posted as 42. postValue delivers it on
        // the main thread later, which then triggers the observer above.
        pinCode?.toInt()?.let(wifiPairingViewModel.pinCode::postValue)
    }

    override fun onPinCodeChanged(pinCode: CharSequence, start: Int, before: Int, count: Int) {
        // Only the first element of the returned pair drives the valid state.
        binding.isPinCodeValid = AppTools.isPinCodeValid(pinCode.toString()).first
        binding.executePendingBindings()
    }

}
