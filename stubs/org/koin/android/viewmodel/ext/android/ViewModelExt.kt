// Stands in for Koin 1.0's ViewModel helpers (org.koin.android.viewmodel.ext.android): Koin definitions
// handed out through the arch ViewModelProviders, so they live as long as their activity or fragment.
package org.koin.android.viewmodel.ext.android

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList

inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = lazy { koinViewModel(this, T::class.java) }

/** The ViewModel of the fragment's activity. */
inline fun <reified T : ViewModel> Fragment.sharedViewModel(): Lazy<T> = lazy { koinViewModel(requireActivity(), T::class.java) }

@PublishedApi
internal fun <T : ViewModel> koinViewModel(owner: LifecycleOwner, clazz: Class<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            KoinContext.current.instanceRegistry.resolve(InstanceRequest("", modelClass.kotlin, null) { ParameterList() })
    }
    val provider = when (owner) {
        is FragmentActivity -> ViewModelProviders.of(owner, factory)
        is Fragment -> ViewModelProviders.of(owner, factory)
        else -> throw IllegalArgumentException("No ViewModel store for $owner")
    }
    return provider.get(clazz)
}
