/*
 * Feeds a pager one step fragment per SetupWizardStep value and tracks the attached fragments by
 * position, so getFragment returns the live instance or null.
 */
package com.orange.tvkey.ui.setup.wizard

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.SparseArray
import android.view.ViewGroup

class SetupWizardViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val fragments: SparseArray<SetupWizardStepFragment> = SparseArray()

    override fun getCount(): Int = SetupWizardStep.values().count()

    /**
     * Position follows the enum's declaration order, so position 0 shows the first declared step.
     */
    override fun getItem(position: Int): Fragment {
        return SetupWizardStepFragment().apply {
            step = SetupWizardStep.values()[position]
        }
    }

    /**
     * The superclass may return a fragment the FragmentManager already holds instead of calling
     * getItem, so recording the fragment here covers that case too.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as SetupWizardStepFragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        fragments.remove(position)
    }

    fun getFragment(position: Int): SetupWizardStepFragment? = fragments[position]
}
