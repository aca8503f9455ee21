/*
 * Holds the paired remote list as live data, outliving configuration changes.
 */
package com.orange.tvkey.ui.remote

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import org.ocast.core.setting.BtDevice

class RemoteManagementViewModel : ViewModel() {

    val pairedRemotes = MutableLiveData<List<BtDevice>>()

}
