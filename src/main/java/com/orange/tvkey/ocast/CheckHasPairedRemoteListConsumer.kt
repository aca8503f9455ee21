/*
 * Reports whether the device list has a device that passes isInnopiaRemote and is paired or
 * connected; a success code sends true or false to onSuccess, and any other code goes to onError.
 */
package com.orange.tvkey.ocast

import com.orange.tvkey.extension.isConnected
import com.orange.tvkey.extension.isInnopiaRemote
import com.orange.tvkey.extension.isPaired
import org.ocast.core.function.Consumer
import org.ocast.core.setting.BtDeviceList
import org.ocast.core.setting.SettingReplyCode

class CheckHasPairedRemoteListConsumer(
		private val owner: CheckHasPairedRemoteLambda) : Consumer<BtDeviceList> {

	override fun accept(list: BtDeviceList) {
		if (list.code == SettingReplyCode.SUCCESS.code) {
			val devices = list.devices
			// A remote counts once it is paired or connected
			val device = devices.firstOrNull { it.isInnopiaRemote && (it.isPaired || it.isConnected) }
			// firstOrNull stops at the first match, and an empty device list reports false.
			owner.onSuccess(device != null)
		} else {
			owner.onError(list.code)
		}
	}

}
