/*
 * Callbacks for Wi-Fi password entry: text edits, submitting the password and cancelling.
 */
package com.orange.tvkey.ui.common.listener

interface WifiPasswordListener {

    fun onWifiPasswordChanged(password: CharSequence, start: Int, before : Int, count : Int)

    fun onWifiPasswordValidation(password: String?)

    fun onWifiPasswordCancel()

}
