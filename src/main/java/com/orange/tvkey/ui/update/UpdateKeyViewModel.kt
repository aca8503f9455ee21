/*
 * Exposes the current update status as observable state, which may hold null and starts with no
 * value set.
 */
package com.orange.tvkey.ui.update

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import org.ocast.core.setting.UpdateStatus

class UpdateKeyViewModel : ViewModel() {
    val currentUpdateStatus = MutableLiveData<UpdateStatus?>()
}
