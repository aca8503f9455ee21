/*
 * Holds the Bluetooth pairing state for BluetoothPairingActivity in a ViewModel, which lasts
 * across configuration changes.
 */
package com.orange.tvkey.ui.setup.bluetooth

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.bluetooth.BluetoothDevice
import org.ocast.core.setting.APInfo
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class BluetoothPairingViewModel : ViewModel() {
    /**
     * Devices keyed by a String, so adding the same key again replaces the earlier entry.
     */
    val btDeviceList: HashMap<String, BluetoothDevice> = hashMapOf()
    var currentBtDevice: BluetoothDevice? = null
    var currentApInfo: APInfo? = null
    var currentStep = BluetoothPairingActivity.Step.SHOW_BLUETOOTH_LIST
    /**
     * LiveData, so observers get each new PIN code value.
     */
    var currentPinCode: MutableLiveData<Int> = MutableLiveData<Int>()
    var pinCodeMaxRetry = 3
    /**
     * Starts at 1; atomic updates stay consistent when several threads read or increment it.
     */
    val sequence = AtomicInteger(1)
    /**
     * A new random value for each view model instance.
     */
    var uuid: UUID = UUID.randomUUID()

    var setApTimeoutTimer: Timer? = null
}
