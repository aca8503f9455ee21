/*
 * Shows the setup-complete screen by inflating a data-bound layout, filling its embedded app card
 * with a launch button and texts from string resources, and showing the key name from the shared
 * view model. The launch click handler is attached in onStart and cleared in onStop, so taps only
 * launch the TV app while the fragment is started. sharedViewModel gives the activity-scoped
 * instance, so values set by other fragments of the same activity appear here.
 */
package com.orange.tvkey.ui.setup.complete

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.orange.tvkey.R
import com.orange.tvkey.data.OrangeApp
import com.orange.tvkey.databinding.FragmentSetupcompletereadyBinding
import com.orange.tvkey.extension.launchOrangeApp
import com.orange.tvkey.ui.common.GenericFragment

import org.koin.android.viewmodel.ext.android.sharedViewModel

class SetupCompleteReadyFragment : GenericFragment() {

    private val viewModel: SetupCompleteViewModel by sharedViewModel()

    private var binding: FragmentSetupcompletereadyBinding? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setupcompleteready, container, false)

        binding?.let { binding ->
            context?.run {
                binding.layoutOrangeTvApp.layoutRoot.isLaunchButtonVisible = true
                binding.layoutOrangeTvApp.customName = getString(R.string.orange_app_tv_update_name)
                binding.layoutOrangeTvApp.customDescription = getString(R.string.orange_app_tv_update_description)
                binding.layoutOrangeTvApp.detailedDescription = OrangeApp.getTvUpdateDetailedDescription(this)
                // Applies the values at once instead of at the next frame, so the card is complete
                // when first drawn.
                binding.executePendingBindings()
            }
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        binding?.layoutOrangeTvApp?.layoutRoot?.onLaunchButtonClick = {
            activity?.launchOrangeApp(OrangeApp.TV)
        }
    }

    override fun onStop() {
        super.onStop()
        binding?.layoutOrangeTvApp?.layoutRoot?.onLaunchButtonClick = null
    }

    override fun setUpViewModel() {
        observeData(viewModel.keyName, Observer { keyName ->
            binding?.keyName = keyName
            binding?.executePendingBindings()
        })
    }

}
