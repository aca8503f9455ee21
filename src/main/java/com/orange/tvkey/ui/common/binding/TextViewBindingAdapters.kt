/*
 * Binding adapters for TextView: one turns an optional string resource id into text, and the other
 * toggles bold.
 */
package com.orange.tvkey.ui.common.binding

import android.databinding.BindingAdapter
import android.graphics.Typeface
import android.support.annotation.StringRes
import android.widget.TextView
import kotlin.jvm.JvmStatic

object TextViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("nullableText")
    fun setNullableTextResource(view: TextView, @StringRes resId: Int?) {
        // A null or 0 resource id clears the text
        view.text = if (resId != null && resId != 0) view.context.getString(resId) else ""
    }

    @JvmStatic
    @BindingAdapter("isTextBold")
    fun setTextBold(view: TextView, isTextBold: Boolean?) {
        // A null flag counts as not bold, and a null typeface makes the view use the default
        // family with the chosen style.
        view.setTypeface(null, if (isTextBold == true) Typeface.BOLD else Typeface.NORMAL)
    }


}
