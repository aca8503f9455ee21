/*
 * Declares a single back-press hook that returns a Boolean to its caller.
 */
package com.orange.tvkey.ui.common

interface Backable {
    fun onBackPressed(): Boolean
}
