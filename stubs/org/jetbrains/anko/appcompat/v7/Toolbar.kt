// Stands in for Anko's appcompat-v7 toolbar builder (org.jetbrains.anko.appcompat.v7).
package org.jetbrains.anko.appcompat.v7

import android.support.v7.widget.Toolbar
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.toolbar(theme: Int, init: Toolbar.() -> Unit): Toolbar = ankoView({ Toolbar(it) }, theme, init)

var Toolbar.titleResource: Int
    get() = throw UnsupportedOperationException("titleResource can only be set")
    set(value) = setTitle(value)
