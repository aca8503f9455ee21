/*
 * Lets Anko layout code resolve theme attributes by forwarding to the Context extensions on the
 * wrapped ctx.
 */
package com.orange.blanko.extension

import android.support.annotation.AttrRes
import android.util.TypedValue
import org.jetbrains.anko.AnkoContext

fun AnkoContext<*>.dimenAttr(@AttrRes attribute: Int): Int {
    return ctx.dimenAttr(attribute)
}

fun AnkoContext<*>.attribute(@AttrRes attribute: Int): TypedValue {
    return ctx.attr(attribute)
}
