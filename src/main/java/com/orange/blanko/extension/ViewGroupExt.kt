/*
 * Bulk changes to a ViewGroup: enabling or disabling every descendant recursively, and resizing
 * through its existing layout params.
 */
package com.orange.blanko.extension

import android.view.View
import android.view.ViewGroup

fun ViewGroup.enableControls(enable: Boolean) {
    // Recurses depth-first into nested groups, while the receiver group keeps its own enabled
    // state.
    for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        child.isEnabled = enable
        if (child is ViewGroup) {
            child.enableControls(enable)
        }
    }
}

fun ViewGroup.setLayoutDimens(width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
    // Changes the existing params, which must not be null, and assigns them back so the view
    // requests a new layout.
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}
