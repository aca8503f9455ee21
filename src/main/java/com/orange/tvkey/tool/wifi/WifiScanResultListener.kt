/*
 * Callback that receives the key-hotspot APInfo list from each completed scan.
 */
package com.orange.tvkey.tool.wifi

import org.ocast.core.setting.APInfo

interface WifiScanResultListener {
    fun onScanResult(scanList: List<APInfo>)
}
