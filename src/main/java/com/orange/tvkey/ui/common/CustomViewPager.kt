/*
 * A ViewPager whose page swiping can be switched off at runtime.
 */
package com.orange.tvkey.ui.common

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * When false, both touch overrides return false without calling the parent, so the pager
     * neither scrolls nor claims gestures.
     */
    var swipeEnabled: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Declining interception leaves touches with the child views while swiping is off.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false

    }

}
