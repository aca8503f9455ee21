/*
 * Holds setup results as LiveData, so fragments sharing one instance observe the same key name,
 * SSID and key type.
 */
package com.orange.tvkey.ui.setup.complete

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.orange.tvkey.data.KeyTypeEnum

class SetupCompleteViewModel : ViewModel() {

    val keyName = MutableLiveData<String>()
    val ssid = MutableLiveData<String>()
    val keyType = MutableLiveData<KeyTypeEnum>()

}
