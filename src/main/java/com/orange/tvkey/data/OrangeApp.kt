/*
 * Describes companion apps by package name with their string and icon resources, checks whether
 * each is installed, and builds a styled TV update description that mixes bold ranges with an
 * inline icon.
 */
package com.orange.tvkey.data

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

import com.orange.tvkey.R

import org.jetbrains.anko.dip

/**
 * Orange companion apps, identified by their package name.
 */
enum class OrangeApp(
        val packageName: String,
        @StringRes val nameRes: Int,
        @StringRes val descriptionRes: Int,
        @DrawableRes val iconRes: Int
) {
    TV("com.orange.owtv",
            R.string.orange_app_tv_name,
            R.string.orange_app_tv_description,
            R.drawable.orangeapp_tvicon),

    LIVEBOX("com.orange.mylivebox.fr",
            R.string.orange_app_livebox_name,
            R.string.orange_app_livebox_description,
            R.drawable.orangeapp_liveboxicon);

    /**
     * A null launch intent means the package is absent or has no launcher entry, and both cases
     * count as not installed.
     */
    fun isInstalled(context: Context): Boolean {
        return context.packageManager.getLaunchIntentForPackage(packageName) != null
    }

    companion object {
        fun getTvUpdateDetailedDescription(context: Context): SpannableString {
            return SpannableString(context.getString(R.string.orange_app_tv_update_detailed_description)).apply {
                // If the drawable cannot be loaded, the last six characters stay as text;
                // otherwise the bounds are 16x12 dp, which is 32x24 px at density 2.
                ContextCompat.getDrawable(context, R.drawable.orangeapp_playtoicon)?.let { drawable ->
                    drawable.setBounds(0, 0, context.dip(16), context.dip(12))
                    // The icon replaces the last six characters of the text
                    setSpan(ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE),
                            length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // These bold ranges are fixed character offsets into the localized string, so
                // every translation must be at least 102 characters long and any rewording needs
                // new offsets, or setSpan throws.
                setSpan(StyleSpan(Typeface.BOLD), 25, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 63, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), 94, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
