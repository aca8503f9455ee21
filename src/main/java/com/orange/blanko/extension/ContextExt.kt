/*
 * Context helpers that resolve theme attributes, choose between a zero string and a plural string,
 * and read display sizes. attr fills a fresh TypedValue from the theme, and dimenAttr converts
 * that value's data to pixels, so dimenAttr depends on attr.
 */
package com.orange.blanko.extension

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import org.jetbrains.anko.windowManager

// Attribute value
fun Context.attr(attribute: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true resolves references, so an attribute that points at another resource yields the
    // final value.
    theme.resolveAttribute(attribute, typedValue, true)
    return typedValue
}

fun Context.dimenAttr(attribute: Int): Int {
    // Converts the dimension to whole pixels with the current display metrics; for example, 16dp
    // at density 2 gives 32.
    return TypedValue.complexToDimensionPixelSize(attr(attribute).data,
            resources.displayMetrics)
}

fun Context.getZeroOrQuantityString(zeroResId: Int, quantityResId: Int, quantity: Int): String? {
    // Zero gets its own string because plural rules may not supply a "none" form; otherwise
    // quantity both selects the plural form and fills its format argument.
    if (quantity == 0) {
        return resources.getString(zeroResId)
    } else {
        return resources.getQuantityString(quantityResId, quantity, quantity)
    }
}

fun Context.getScreenWidthInPx(): Int {
    val displayMetrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun Context.getScreenSizeInPx(): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()
    this.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels to displayMetrics.heightPixels
}

fun Context.getUsableScreenWidthInPx(): Int {
    val displayMetrics = DisplayMetrics()
    // getRealMetrics counts the full display, including system decoration areas, so this width can
    // exceed getScreenWidthInPx.
    this.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    return displayMetrics.widthPixels
}
