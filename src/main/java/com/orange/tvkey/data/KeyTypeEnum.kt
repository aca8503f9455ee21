/*
 * Maps each key type to its drawables and to a choose-key button label whose type suffix is bold.
 */
package com.orange.tvkey.data

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.DrawableRes
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import com.orange.tvkey.R

enum class KeyTypeEnum {
    UNKNOWN,
    V1,
    V2;

    /**
     * UNKNOWN returns 0, which is not a valid drawable resource ID.
     */
    @DrawableRes
    fun getIconResource(): Int =
        when (this) {
            V1 -> R.drawable.all_keyiconv1
            V2 -> R.drawable.all_keyiconv2
            else -> 0
        }

    @DrawableRes
    fun getSetupCompleteImageResource(): Int =
        when (this) {
            V1 -> R.drawable.setupcompleteconnected_keyv1
            V2 -> R.drawable.setupcompleteconnected_keyv2
            else -> 0
        }


    /**
     * Appends the type suffix to the shared prefix and bolds only the suffix, so a 10-character
     * prefix with a 2-character suffix bolds characters 10 to 12.
     */
    fun getChooseKeyTypeButtonTitle(context: Context): SpannableString =
        with(context.getString(R.string.choose_key_type_button_title_prefix)) {
            SpannableString(this +  when (this@KeyTypeEnum) {
                V1 -> context.getString(R.string.choose_key_type_button_title_suffix_v1)
                V2 -> context.getString(R.string.choose_key_type_button_title_suffix_v2)
                else -> ""
            }).apply {
                // For UNKNOWN the suffix is empty, so the span covers zero characters and nothing
                // is bold.
                setSpan(StyleSpan(Typeface.BOLD), this@with.length, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
}
