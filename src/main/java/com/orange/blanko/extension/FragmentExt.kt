/*
 * Fragment helpers that go through the host activity; the attribute lookups return null when there
 * is no activity.
 */
package com.orange.blanko.extension

import android.support.annotation.AttrRes
import android.support.v4.app.Fragment
import android.util.TypedValue

/**
 * Requires both an activity and a non-detached state.
 */
fun Fragment.isFragmentAlive(): Boolean = this.activity != null && !this.isDetached

fun Fragment.dimenAttr(@AttrRes attribute: Int): Int?
        = this.activity?.dimenAttr(attribute)

fun Fragment.attr(@AttrRes attribute: Int): TypedValue?
        = this.activity?.attr(attribute)
