// Stands in for Anko's custom view builder (org.jetbrains.anko.custom).
package org.jetbrains.anko.custom

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

/** Builds the view in the parent's context (themed unless theme is 0), runs init, then adds it to the parent. */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(themedContext(theme))
    view.init()
    addAnkoView(view)
    return view
}

@PublishedApi
internal fun ViewManager.themedContext(theme: Int): Context {
    val context = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is neither a ViewGroup nor an AnkoContext")
    }
    return if (theme == 0) context else ContextThemeWrapper(context, theme)
}

@PublishedApi
internal fun ViewManager.addAnkoView(view: View) =
    if (this is ViewGroup) addView(view)
    else addView(view, view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
