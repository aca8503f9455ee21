package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer

/**
 * Action reply consumer to get adapter name.
 */
internal class GetAdapterNameReplyConsumer(private val action: GetAdapterNameAction) : Consumer<String> {

    /**
     * Handle received reply.
     *
     * @param adapterName        reply.
     */
    override fun accept(adapterName: String?) {
        // No reply code is checked. Any non-null name counts as success, and null makes !! throw.
        action.onSuccess(adapterName!!)
    }
}
