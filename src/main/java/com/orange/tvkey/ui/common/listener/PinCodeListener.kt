/*
 * Callbacks for PIN entry: text edits, submitting the code and cancelling.
 */
package com.orange.tvkey.ui.common.listener

interface PinCodeListener {

    fun onPinCodeChanged(pinCode: CharSequence, start: Int, before : Int, count : Int)

    fun onPinCodeValidation(pinCode: String?)

    fun onPinCodeCancel()

}
