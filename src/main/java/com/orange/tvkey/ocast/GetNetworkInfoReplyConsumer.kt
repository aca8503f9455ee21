package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.NetworkInfo

/**
 * Action reply consumer to get network info.
 */
internal class GetNetworkInfoReplyConsumer(private val action: GetNetworkInfoAction) : Consumer<NetworkInfo> {

    /**
     * Handle received reply.
     *
     * @param networkInfo        reply.
     */
    override fun accept(networkInfo: NetworkInfo?) {
        // No reply code is checked. Any non-null info counts as success, and null makes !! throw.
        action.onSuccess(networkInfo!!)
    }
}
