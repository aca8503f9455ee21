/*
 * Nullable-string helpers that join with a newline, turn empty into null, and parse to a Uri.
 */
package com.orange.blanko.extension

import android.net.Uri

fun String?.concatWithNewLine(other: String): String {
    // A null receiver returns other alone, with no leading newline.
    return if (this != null) "$this\n$other" else other
}

fun String?.nullIfEmpty(): String? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        this
    }
}

fun String.toUri(): Uri = Uri.parse(this)
