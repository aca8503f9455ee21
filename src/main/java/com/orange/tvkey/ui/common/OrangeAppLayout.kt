/*
 * Layout that shows or hides a launch button and moves the launch click target to match. With the
 * button shown, the button and a ripple image trigger the callback. With it hidden, the whole
 * layout does. The callback is read at click time, so it can be assigned before or after the
 * visibility changes.
 */
package com.orange.tvkey.ui.common

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.orange.tvkey.R

class OrangeAppLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var onLaunchButtonClick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Run after inflation, when the child views can be found, so the layout starts in
        // whole-area click mode.
        isLaunchButtonVisible = false
    }

    var isLaunchButtonVisible: Boolean = false
        set(value) {
            field = value
            findViewById<Button>(R.id.button).visibility = if (value) View.VISIBLE else View.GONE
            if (value) {
                // Clearing the layout's own listener stops taps outside the button and ripple from
                // launching.
                setOnClickListener(null)
                isClickable = false

                findViewById<ImageView>(R.id.imageview_ripple)
                        .setOnClickListener{ onLaunchButtonClick?.invoke() }
                findViewById<ImageView>(R.id.imageview_ripple).visibility = View.VISIBLE

                findViewById<Button>(R.id.button).setOnClickListener { onLaunchButtonClick?.invoke() }

            } else {
                // Without the button, the whole layout triggers the launch
                setOnClickListener { onLaunchButtonClick?.invoke() }

                findViewById<ImageView>(R.id.imageview_ripple).setOnClickListener(null)
                findViewById<ImageView>(R.id.imageview_ripple).visibility = View.GONE

                // The hidden button's listener is dropped, leaving the layout as the only launch
                // target.
                findViewById<Button>(R.id.button).setOnClickListener(null)
                findViewById<Button>(R.id.button).isClickable = false

            }
        }
}
