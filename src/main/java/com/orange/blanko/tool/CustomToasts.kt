/*
 * Toast helpers for Context, Fragment and AnkoContext. Resource-id overloads resolve the text, and
 * every path ends in the Context CharSequence version, which shows a short toast after the shared
 * and per-call setup.
 */
package com.orange.blanko.tool

import android.content.Context
import android.support.v4.app.Fragment
import android.widget.Toast
import org.jetbrains.anko.AnkoContext

object CustomToasts {

    /**
     * A global hook applied to every toast before the per-call init.
     */
    var commonInit: ((Toast) -> Unit)? = null
}

// AnkoContext
fun AnkoContext<*>.customToast(message: Int, init: ((Toast) -> Unit)? = null) = ctx.customToast(message, init)

// Fragment
fun Fragment.customToast(message: Int, init: ((Toast) -> Unit)? = null) = activity?.customToast(message, init)

// Context
fun Context.customToast(message: Int, init: ((Toast) -> Unit)? = null) = customToast(getText(message), init)

// AnkoContext
fun AnkoContext<*>.customToast(message: CharSequence, init: ((Toast) -> Unit)? = null) = ctx.customToast(message, init)

// Fragment
fun Fragment.customToast(message: CharSequence, init: ((Toast) -> Unit)? = null) = activity?.customToast(message, init)

// Context
fun Context.customToast(message: CharSequence, init: ((Toast) -> Unit)? = null) {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    CustomToasts.commonInit?.invoke(toast)
    // Runs after commonInit, so per-call settings override the shared ones.
    init?.invoke(toast)
    toast.show()
}
