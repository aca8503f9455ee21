/*
 * Shows or hides a toolbar's navigation icon, using the theme's up arrow tinted white.
 */
package com.orange.tvkey.extension

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.Toolbar
import com.orange.tvkey.R
import org.jetbrains.anko.attr

fun Toolbar.showHomeAsUpIndicator(show: Boolean) {

    val context = this.context
    // The id comes from the theme's homeAsUpIndicator attribute; 0 means the theme sets none, so
    // the drawable stays null.
    val upArrowResId = context.attr(android.R.attr.homeAsUpIndicator).resourceId
    var drawable: Drawable? = null
    if (upArrowResId != 0) {
        drawable = ContextCompat.getDrawable(context, upArrowResId)?.let {
            // mutate gives the wrapped drawable its own state, so the white tint does not spread
            // to other users of the same resource.
            return@let DrawableCompat.wrap(it).mutate()?.also {
                DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    // The drawable is built even when hiding; show=false always clears the icon.
    this.navigationIcon = if (!show)  null else drawable
}
