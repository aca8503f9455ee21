/*
 * View helpers for CollapsingToolbarLayout params, resource and theme-attribute lookups through
 * the view's context, a visibility check and soft-keyboard control. The attribute helpers forward
 * to the Context extensions, so they resolve against that context's theme.
 */
package com.orange.blanko.extension

import android.support.annotation.AttrRes
import android.support.annotation.IntegerRes
import android.support.annotation.StringRes
import android.content.Context
import android.support.design.widget.CollapsingToolbarLayout
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

fun <T : View> T.collapsingLParams(
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        init: CollapsingToolbarLayout.LayoutParams.() -> Unit): T {

    // Builds fresh params, lets the caller configure them before they are assigned, and returns
    // the view so calls can chain.
    val layoutParams = CollapsingToolbarLayout.LayoutParams(width, height)
    layoutParams.init()
    this.layoutParams = layoutParams
    return this
}

fun View.dimenAttr(@AttrRes attribute: Int): Int {
    return this.context.dimenAttr(attribute)
}

fun View.attr(@AttrRes attribute: Int): TypedValue {
    return this.context.attr(attribute)
}

fun View.integer(@IntegerRes resource: Int): Int {
    return this.context.resources.getInteger(resource)
}

fun View.string(@StringRes resource: Int): String {
    return this.context.resources.getString(resource)
}

/**
 * INVISIBLE and GONE both count as not visible, and the visibility of ancestors is not considered.
 */
fun View.isVisible() : Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * Uses this view's window token, so the view must be attached to a window for the keyboard to
 * close.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is requested first because the soft input is shown for the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
