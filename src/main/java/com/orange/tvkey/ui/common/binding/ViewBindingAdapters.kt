/*
 * General View binding adapters for visibility, the ConstraintLayout max height and margins. The
 * layout-parameter adapters change the view's existing params in place and then assign them back,
 * which requests a new layout. Views whose params are of another type are left unchanged.
 */
package com.orange.tvkey.ui.common.binding

import android.databinding.BindingAdapter
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("visibleGone")
    fun setVisibleGone(view: View, visible: Boolean) {
        // GONE takes the view out of layout, so its neighbours can move into its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("visibleInvisible")
    fun setVisibleInvisible(view : View, visible: Boolean) {
        // INVISIBLE hides the view but keeps its space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("layout_constraintHeight_max")
    fun setLayoutConstraintMaxHeight(view: View, maxHeight: Int) {
        val params = view.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            // The value is in pixels and limits the height only when the view's height is
            // match-constraint (0dp).
            params.matchConstraintMaxHeight = maxHeight
            view.layoutParams = params
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:layout_marginTop",
        "android:layout_marginBottom",
        "android:layout_marginLeft",
        "android:layout_marginRight",
        "android:layout_marginStart",
        "android:layout_marginEnd"],
        requireAll = false)
    /**
     * Because requireAll is false, attributes absent from the layout arrive as null and leave
     * those margins unchanged. Dimensions arrive as pixel floats and toInt truncates them, so 12.7
     * becomes 12.
     */
    fun setLayoutMargins(view: View, marginTop: Float?, marginBottom: Float?, marginLeft: Float?, marginRight: Float?, marginStart: Float?, marginEnd: Float?) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (marginTop != null) {
                layoutParams.topMargin = marginTop.toInt()
            }
            if (marginBottom != null) {
                layoutParams.bottomMargin = marginBottom.toInt()
            }
            if (marginLeft != null) {
                layoutParams.leftMargin = marginLeft.toInt()
            }
            if (marginRight != null) {
                layoutParams.rightMargin = marginRight.toInt()
            }
            if (marginStart != null) {
                layoutParams.marginStart = marginStart.toInt()
            }
            if (marginEnd != null) {
                layoutParams.marginEnd = marginEnd.toInt()
            }
            view.layoutParams = layoutParams
        }
    }
}
