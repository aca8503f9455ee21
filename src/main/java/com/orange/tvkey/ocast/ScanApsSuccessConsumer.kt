/*
 * Handles a scan reply. On success it filters the list, drops access points broadcast by keys
 * according to the action's key type, and hands the rest to onSuccess through executeOnMainThread;
 * otherwise it logs an error and reports the reply code.
 */
package com.orange.tvkey.ocast

import com.orange.tvkey.AppConfig
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.extension.filterAps
import com.orange.tvkey.tool.wifi.WifiManager
import org.ocast.core.function.Consumer
import org.ocast.core.setting.APInfo
import org.ocast.core.setting.APListReply
import org.ocast.core.setting.SettingReplyCode

class ScanApsSuccessConsumer(val action: ScanApsAction): Consumer<APListReply> {

    override fun accept(reply: APListReply) {
        if (reply.code == SettingReplyCode.SUCCESS.code) {
            action.manager.executeOnMainThread {
                val apList = reply.apList.filterAps
                val finalApList = mutableListOf<APInfo>()
                // Hide the access points broadcast by the keys themselves
                for (apInfo in apList) {
                    // A null key type falls into else, so nothing is added and onSuccess receives
                    // an empty list.
                    when (action.keyType) {
                        // Each branch excludes both key kinds: V1 matches SSID prefixes, while V2
                        // checks the BSSID through WifiManager.
                        KeyTypeEnum.V1 -> if (!apInfo.ssid.startsWith(AppConfig.KEY_V1_SSID_PREFIX) && !apInfo.ssid.startsWith(AppConfig.KEY_V2_SSID_PREFIX)) finalApList.add(apInfo)
                        KeyTypeEnum.V2 -> if (!WifiManager.isV1Key(apInfo.bssid) && !WifiManager.isV2Key(apInfo.bssid)) finalApList.add(apInfo)
                        else -> {}
                    }
                }
                action.onSuccess.invoke(finalApList)
            }
        } else {
            // Unlike the success path, this error path calls onError directly without
            // executeOnMainThread.
            action.manager.analyticsTools.logError("CTA01")
            action.onError.invoke(reply.code)
        }
    }

}
