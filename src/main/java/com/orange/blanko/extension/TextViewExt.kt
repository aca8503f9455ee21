/*
 * Shows text, or hides the view without reserving layout space when the text is null or empty.
 */
package com.orange.blanko.extension

import android.view.View
import android.widget.TextView

fun TextView.setTextOrGone(text: String?) {
    if (text.isNullOrEmpty()) {
        // The previous text stays set while the view is hidden.
        visibility = View.GONE
    } else {
        setText(text)
        visibility = View.VISIBLE
    }
}
