/*
 * True only when the current thread's Looper is the main Looper.
 */
package com.orange.blanko.tool

import android.os.Looper

object Tools {
    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
}
