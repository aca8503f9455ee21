/*
 * ConstraintLayout subclass with a sealed ContentType, whose values hold either a Wi-Fi signal
 * level and SSID or a power-supply alert flag and key name.
 */
package com.orange.tvkey.ui.info

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet

class InfoHeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    sealed class ContentType {
        data class WifiPower(val signalLevel: Int, val ssid: String) : ContentType()
        data class PowerSupply(val alert: Boolean, val keyName: String) : ContentType()
    }
}
