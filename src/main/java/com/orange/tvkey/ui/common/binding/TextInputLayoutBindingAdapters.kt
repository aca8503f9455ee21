/*
 * Binds a TextInputLayout's error state from two attributes, and clears the message whenever
 * errors are disabled, even if errorText is set.
 */
package com.orange.tvkey.ui.common.binding

import android.databinding.BindingAdapter
import android.support.design.widget.TextInputLayout
import kotlin.jvm.JvmStatic

object TextInputLayoutBindingAdapters {

    @JvmStatic
    @BindingAdapter("errorEnabled", "errorText")
    fun setError(view: TextInputLayout, errorEnabled: Boolean, errorText: String) {
        view.isErrorEnabled = errorEnabled
        view.error = if (errorEnabled) errorText else null
    }

}
