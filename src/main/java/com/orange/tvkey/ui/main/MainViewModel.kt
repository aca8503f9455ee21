/*
 * Publishes the id of the selected navigation item to observers through LiveData.
 */
package com.orange.tvkey.ui.main

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.annotation.IdRes

class MainViewModel : ViewModel() {
    val selectedNavigationItemId = MutableLiveData<Int>()

    /**
     * postValue hands the id to observers later, on the main thread.
     */
    fun onNavigationItemSelected(@IdRes itemId: Int) {
        selectedNavigationItemId.postValue(itemId)
    }
}
