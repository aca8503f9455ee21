/*
 * Asks the device to set an access point from apInfo's SSID and security plus password, as a
 * function of PrivateSettings. Outcomes are routed through SetApSuccessConsumer and
 * SetApErrorConsumer.
 */
package com.orange.tvkey.ocast

import org.ocast.core.PrivateSettings
import org.ocast.core.setting.APInfo

class SetApAction(val manager: CastManager,
                  val apInfo: APInfo,
                  val password: String?,
                  val pinCode: Int?,
                  val onSuccess: (() -> Unit),
                  val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        // The third argument is always null, and a null pinCode becomes 0.
        privateSettings.setAP(apInfo.ssid,
                password,
                null,
                apInfo.security,
                pinCode ?: 0,
                SetApSuccessConsumer(this),
                SetApErrorConsumer(this))
    }

}
