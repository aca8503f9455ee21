package com.orange.blanko.tool

import android.widget.Toast

object CustomToasts {

    /**
     * Shared hook applied to every custom toast before the per-call init.
     */
    var commonInit: ((Toast) -> Unit)? = null
}
