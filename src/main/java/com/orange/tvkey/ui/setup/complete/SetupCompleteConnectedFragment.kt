/*
 * Shows the key name, key type and SSID held in the view model it shares with the hosting
 * activity. Its button's click is passed on to that activity through OnClickListener.
 */
package com.orange.tvkey.ui.setup.complete

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orange.tvkey.R
import com.orange.tvkey.databinding.FragmentSetupcompleteconnectedBinding
import com.orange.tvkey.ui.common.GenericFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SetupCompleteConnectedFragment : GenericFragment() {
    private val viewModel: SetupCompleteViewModel by sharedViewModel()

    private var onClickListener: OnClickListener? = null
    private var binding: FragmentSetupcompleteconnectedBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setupcompleteconnected, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // If the activity does not implement OnClickListener, this is null and the button does
        // nothing.
        onClickListener = activity as? OnClickListener
    }

    override fun onStart() {
        super.onStart()
        // The click handler is only attached between onStart and onStop, so no click reaches the
        // activity while it is stopped.
        binding?.button?.setOnClickListener { onClickListener?.onNextStepButtonClick() }
    }

    override fun onStop() {
        super.onStop()
        binding?.button?.setOnClickListener(null)
    }

    interface OnClickListener {
        fun onNextStepButtonClick()
    }

    override fun setUpViewModel() {
        // Each observer copies the new value into the binding and calls executePendingBindings, so
        // the text updates right away instead of on the next frame.
        observeData(viewModel.keyName, Observer {
            binding?.keyName = it
            binding?.executePendingBindings()
        })

        observeData(viewModel.keyType, Observer {
            binding?.keyType = it
            binding?.executePendingBindings()
        })

        observeData(viewModel.ssid, Observer {
            binding?.ssid = it
            binding?.executePendingBindings()
        })
    }
}
