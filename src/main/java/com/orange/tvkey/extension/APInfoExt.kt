/*
 * Bit masks tested against an access point's security flags when filtering and classifying
 * networks.
 */
package com.orange.tvkey.extension

object APInfoExt {
    const val SECURITY_802_1X_BASED_ON_802_11I = 0x10 // 16
    const val SECURITY_802_1X = 0x4
    const val NO_SECURITY = 0x40 // 64
}
