/*
 * Shows one setup wizard step by binding the step, the key type from the activity-shared
 * SetupWizardViewModel and a footer visibility into a data-binding layout. Setting step or
 * footerVisibility rebinds at once, and a keyType change also triggers a rebind; before
 * onCreateView inflates the binding, each rebind does nothing. The footer click listener is taken
 * from the host activity on attach, given to the binding in onStart and removed in onStop, so
 * clicks reach the activity only while the fragment is started.
 */
package com.orange.tvkey.ui.setup.wizard

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orange.tvkey.R
import com.orange.tvkey.databinding.FragmentSetupwizardstepBinding
import com.orange.tvkey.ui.common.GenericFragment
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SetupWizardStepFragment : GenericFragment() {

    /**
     * Implemented by the host activity. Each footer button passes along the footer constant it
     * belongs to.
     */
    interface OnClickListener {
        fun onPrimaryFooterButtonClick(footer: SetupWizardStep.Footer)

        fun onSecondaryFooterButtonClick(footer: SetupWizardStep.Footer)
    }

    /**
     * Koin's sharedViewModel scopes the instance to the activity, so every fragment of that
     * activity sees the same key type.
     */
    private val viewModel by sharedViewModel<SetupWizardViewModel>()

    private var binding: FragmentSetupwizardstepBinding? = null

    /**
     * Note: can be null, if the owning activity does not implement OnClickListener
     */
    private var onClickListener: OnClickListener? = null

    var step: SetupWizardStep? = null
        set(value) {
            field = value
            bindData()
        }

    var footerVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            bindData()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.let {
            // Restoring here runs each setter's bindData while the binding is still unset; the
            // explicit bindData after inflation then applies the restored values.
            step = it.getSerializable(SAVED_STEP) as SetupWizardStep
            footerVisibility = it.getInt(SAVED_FOOTER_VISIBILITY)
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setupwizardstep, container, false)
        bindData()

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SAVED_STEP, step)
        outState.putInt(SAVED_FOOTER_VISIBILITY, footerVisibility)
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        // Save the activity-specific activity listener, if it exists
        onClickListener = activity as? OnClickListener
    }

    override fun onStart() {
        super.onStart()

        binding?.onClickListener = onClickListener
    }

    override fun onStop() {
        super.onStop()

        binding?.onClickListener = null
    }

    override fun setUpViewModel() {
        // The observer ignores the emitted value and rebinds everything from the current state.
        observeData(viewModel.keyType, Observer { bindData() })
    }

    private fun bindData() {
        // Reads the value directly, so the layout receives null until the view model has a key
        // type.
        binding?.keyType = viewModel.keyType.value
        binding?.step = step
        // Footer visibility is applied to the root of the included footer layout.
        binding?.layoutFooter?.let { it.root.visibility = footerVisibility }
        // Applies pending changes right away instead of on the next frame, so the views match the
        // new step when the setter returns.
        binding?.executePendingBindings()
    }

    companion object {
        /**
         * Bundle keys used to save and restore the two properties.
         */
        private const val SAVED_FOOTER_VISIBILITY = "SAVED_FOOTER_VISIBILITY"

        private const val SAVED_STEP = "SAVED_STEP"
    }
}
