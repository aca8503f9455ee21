/*
 * Wraps an access-point scan as a function of PrivateSettings. The reply goes to
 * ScanApsSuccessConsumer and failures go to ScanApsErrorConsumer, and both read this action's
 * fields.
 */
package com.orange.tvkey.ocast

import com.orange.tvkey.data.KeyTypeEnum
import org.ocast.core.PrivateSettings
import org.ocast.core.setting.APInfo

class ScanApsAction(val manager: CastManager,
                    val pinCode: Int?,
                    val keyType: KeyTypeEnum?,
                    val onSuccess: ((apInfos: List<APInfo>) -> Unit),
                    val onError: (code: Int) -> Unit): ((PrivateSettings) -> Unit) {

    override fun invoke(privateSettings: PrivateSettings) {
        // A null pin code is sent as 0.
        privateSettings.scanAPs(pinCode ?: 0,
            ScanApsSuccessConsumer(this),
            ScanApsErrorConsumer(this))
    }

}
