/*
 * Parses an HTML string to styled text, using the legacy flag on API 24 and later, and the old
 * call before that.
 */
package com.orange.tvkey.extension

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toHtml(): Spanned? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
