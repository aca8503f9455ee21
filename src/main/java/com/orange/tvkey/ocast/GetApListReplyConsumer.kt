/*
 * Turns an AP list reply into a callback: a success code delivers the list to onSuccess, and any
 * other code goes to onError with the list dropped.
 */
package com.orange.tvkey.ocast

import org.ocast.core.function.Consumer
import org.ocast.core.setting.APListReply
import org.ocast.core.setting.SettingReplyCode

/**
 * Reply consumer for get AP list.
 */
internal class GetApListReplyConsumer(private val action: GetApListAction) : Consumer<APListReply> {

    /**
     * Handle received reply.
     *
     * @param reply        reply.
     */
    override fun accept(reply: APListReply?) {
        // A null reply makes !! throw before either callback runs.
        val code: Int = reply!!.code
        val apList = reply.apList
        if (code == SettingReplyCode.SUCCESS.code) {
            action.onSuccess(apList)
        }
        else {
            action.onError(code)
        }
    }
}
