/*
 * Passes a received PlayerStatusInfo straight to the caller's onSuccess, without the reply code
 * check the other success consumers make.
 */
package com.orange.tvkey.ocast

import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import org.ocast.core.function.Consumer

internal class PlayerStatusSuccessConsumer(private val lambda: PlayerStatusLambda) : Consumer<PlayerStatusInfo> {

    override fun accept(playerStatusInfo: PlayerStatusInfo) {
        lambda.onSuccess(playerStatusInfo)
    }

}
