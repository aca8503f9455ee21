/*
 * Drives a Wi-Fi pairing flow as a state machine held in the currentStep LiveData. The flow starts
 * at NONE and moves only through nextStep, which picks the next step from the current one, the key
 * type the wifi manager reports as connected, the stored keyType and the isPinCodeError flag.
 * Callers set the public setup fields, such as keyType and isPinCodeError, before calling
 * nextStep, because it reads them to choose a branch. A separate timer started by
 * checkKeyConnectionOnAp posts false to keyConnectionFound after a delay chosen from keyType, and
 * onCleared cancels it so no timer outlives the ViewModel.
 */
package com.orange.tvkey.ui.setup.wifi

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.orange.blanko.extension.updateValue
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.PairingStep
import com.orange.tvkey.tool.wifi.IWifiManager
import java.util.Timer
import java.util.TimerTask
import org.ocast.core.setting.APInfo

/**
 * ViewModel for Wifi pairing
 */
class WifiPairingViewModel(private val wifiManager: IWifiManager) : ViewModel() {

    /**
     * Delays in milliseconds before the key connection check gives up: 60 seconds for a V1 key and
     * 20 seconds for any other key type.
     */
    private companion object {
        const val V1_SETAP_DELAY_IN_MS = 60_000L
        const val V2_SETAP_DELAY_IN_MS = 20_000L
    }

    /* Wifi Setup information */
    var originWifiSsid: String? = null

    var keyApWifiNetworkId: Int? = null
    /**
     * Read by nextStep at WIFI_SCAN and by checkKeyConnectionOnAp to pick the delay; it stays
     * UNKNOWN until a caller sets it.
     */
    var keyType: KeyTypeEnum = KeyTypeEnum.UNKNOWN
    var selectedKeySsid: MutableLiveData<String> = MutableLiveData()
    var selectedAp: MutableLiveData<APInfo> = MutableLiveData()
    var pinCode = MutableLiveData<Int?>()
    var pinCodeMaxRetry: Int = 3
    /**
     * When true, nextStep at AP_SCAN_ON_KEY sends a connected V2 key back to PIN_CODE and leaves
     * the step unchanged for other key types.
     */
    var isPinCodeError = false

    /* State information */
    private var checkKeyConnectionTimer: Timer? = null
    val currentStep = MutableLiveData<PairingStep>()
    val keyConnectionFound = MutableLiveData<Boolean>()

    init {
        // Seeds the step with NONE so the first nextStep call has a branch to take; while the
        // value is null, nextStep does nothing.
        currentStep.updateValue(PairingStep.NONE)
    }

    /**
     * Move to next step
     */
    fun nextStep() {
        // Every change goes through postValue, so the value is updated later on the main thread;
        // two quick calls both read the old step and post the same target twice.
        when (currentStep.value) {
            null -> Unit
            /* Start of the process */
            PairingStep.NONE -> {
                // Uses the key type the manager reports as connected rather than the stored
                // keyType; for example, a connected V2 key skips Wi-Fi selection and goes straight
                // to PIN_CODE.
                when (wifiManager.getConnectedKeyType()) {
                    KeyTypeEnum.V2 -> {
                        currentStep.postValue(PairingStep.PIN_CODE)
                    }
                    KeyTypeEnum.V1 -> {
                        currentStep.postValue(PairingStep.AP_SCAN_ON_KEY)
                    }
                    else -> {
                        currentStep.postValue(PairingStep.WIFI_SCAN)
                    }
                }
            }
            /* Wifi selected, we jump to the pin code if not KeyV1 */
            PairingStep.WIFI_SCAN -> {
                if (keyType == KeyTypeEnum.V1) {
                    currentStep.postValue(PairingStep.AP_SCAN_ON_KEY)
                } else {
                    currentStep.postValue(PairingStep.PIN_CODE)
                }
            }
            PairingStep.PIN_CODE -> {
                currentStep.postValue(PairingStep.AP_SCAN_ON_KEY)
            }
            /* On a pin code error, a V2 key goes back to the pin code step */
            PairingStep.AP_SCAN_ON_KEY -> {
                if (isPinCodeError) {
                    if (wifiManager.getConnectedKeyType() == KeyTypeEnum.V2) {
                        pinCode.postValue(null)
                        currentStep.postValue(PairingStep.PIN_CODE)
                    }
                } else {
                    currentStep.postValue(PairingStep.WIFI_PASSWORD)
                }
            }
            // This is the last step, so nextStep leaves it unchanged.
            PairingStep.WIFI_PASSWORD -> Unit
        }
    }

    /**
     * Start a timer that reports the key connection as not found once the delay for the key type has elapsed
     */
    fun checkKeyConnectionOnAp() {
        // For example, keyType V2 or UNKNOWN gives 20,000 ms.
        val delay = if (keyType == KeyTypeEnum.V1)
            V1_SETAP_DELAY_IN_MS
        else
            V2_SETAP_DELAY_IN_MS

        // Cancelling first keeps at most one pending timer, so a repeated call restarts the
        // countdown instead of stacking a second report.
        cancelConnectionKeyCheck()
        checkKeyConnectionTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // This runs on the timer thread, so it posts rather than sets the value. This
                    // timer only ever reports false.
                    keyConnectionFound.postValue(false)
                }
            }, delay)
        }
    }

    override fun onCleared() {
        cancelConnectionKeyCheck()
    }

    fun cancelConnectionKeyCheck() {
        /* Cancel timer */
        checkKeyConnectionTimer?.cancel()
        // Dropping the reference makes a later call a no-op until a new timer is started.
        checkKeyConnectionTimer = null
    }
}
