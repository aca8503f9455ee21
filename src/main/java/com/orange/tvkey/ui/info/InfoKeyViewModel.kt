/*
 * ViewModel that holds the info screen's device, version, Wi-Fi, update-status and key-name data
 * as LiveData, plus two tap counters. Update status starts as a not-checked value rather than
 * staying empty.
 */
package com.orange.tvkey.ui.info

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.extension.UpdateStateEnum
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.UpdateStatus
import org.ocast.core.setting.VersionInfo
import org.ocast.core.setting.WifiInfo

class InfoKeyViewModel : ViewModel() {

    val deviceInfo = MutableLiveData<DeviceInfo>()
    val versionInfo = MutableLiveData<VersionInfo>()
    val wifiInfo = MutableLiveData<WifiInfo>()
    val updateStatus = MutableLiveData<UpdateStatus>()
    val keyName = MutableLiveData<String>()

    /**
     * These counters are plain vars, not LiveData, so changing them notifies no observer.
     */
    var diagnosticClickCount = 0
    var expertModeClickCount = 0

    init {
        updateStatus.updateValue(UpdateStatus(0, UpdateStateEnum.NOT_CHECKED.value, "", -1))
    }
}
