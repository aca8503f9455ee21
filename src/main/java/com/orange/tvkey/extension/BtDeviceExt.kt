/*
 * Classifies a possibly null OCast Bluetooth device by its state string, name and battery, and
 * builds a display label from it. The state checks compare exact lowercase strings and are false
 * for a null device.
 */
package com.orange.tvkey.extension

import android.content.Context
import com.orange.tvkey.R
import org.ocast.core.setting.BtDevice

val BtDevice?.isUnpaired: Boolean
    get() = this?.state == "unpaired"

val BtDevice?.isPaired: Boolean
    get() = this?.state == "paired"

val BtDevice?.isConnected: Boolean
    get() = this?.state == "connected"

val BtDevice?.isInnopiaRemote: Boolean
    get() = this?.name?.startsWith("tsRCU") == true && this.profile.contains("Human Interface Device")

/**
 * Battery 0 through 10 inclusive counts as low, so 10 is low and 11 is not.
 */
val BtDevice?.isLowLevelBattery: Boolean
    get() = this?.battery in 0..10

fun BtDevice?.getDisplayName(context: Context) = if (this != null) {
    if (isInnopiaRemote) {
        // A remote named tsRCU42 is shown through the string resource formatted with 42.
        context.getString(R.string.remote_info_remote_display_name, this.name.removePrefix("tsRCU"))
    }
    else {
        name
    }

} else null
