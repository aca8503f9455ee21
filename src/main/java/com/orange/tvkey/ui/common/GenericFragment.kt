/*
 * Base fragment that calls the subclass's view-model setup once the activity is created, and
 * removes the observers registered through observeData when the view is destroyed.
 */
package com.orange.tvkey.ui.common

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.Fragment
import com.orange.tvkey.tool.AnalyticsTools
import org.koin.android.ext.android.inject

abstract class GenericFragment : Fragment() {

    protected val analyticsTools: AnalyticsTools by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        observedData.forEach { it.removeObservers(this) }
        observedData.clear()
    }

    /**
     * Gains an entry on every observeData call, duplicates included, and is emptied only in
     * onDestroyView.
     */
    private val observedData: MutableList<LiveData<*>> = mutableListOf()

    fun <T> observeData(data: LiveData<T>, observer: Observer<T>) {
        data.observe(this, observer)
        observedData.add(data)
    }

    abstract fun setUpViewModel()
}
