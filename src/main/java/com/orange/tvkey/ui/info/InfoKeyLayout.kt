/*
 * LinearLayout subclass that only declares OnClickListener, an interface with a separate callback
 * for each info action. The class itself holds no listener and calls none of these callbacks.
 */
package com.orange.tvkey.ui.info

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class InfoKeyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnClickListener {

        fun onNameClick()
        fun onDiagClick()
        fun onWifiPowerClick()
        fun onUpdateStatusClick()
        fun onRebootClick()
        fun onResetClick()
        fun onPowerSupplyClick()
        fun onBluetoothRemoteClick()
        fun onExpertClick()
    }

}
