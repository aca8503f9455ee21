/*
 * Anko DSL builders that add a dark app toolbar or a PersistentFooter to any ViewManager. Both
 * toolbar builders set the same id, fill the parent's width and take their height from the theme's
 * actionBarSize. They differ only in where the title comes from and whether the background colour
 * can be chosen.
 */
package com.orange.blanko.extension

import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.view.ViewManager
import android.widget.LinearLayout
import com.orange.blanko.R
import com.orange.blanko.component.PersistentFooter
import org.jetbrains.anko.appcompat.v7.titleResource
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent

fun ViewManager.appToolbar(@StringRes titleRes: Int, @ColorRes backgroundRes: Int = R.color.black) = toolbar(R.style.ThemeOverlay_AppCompat_Dark_ActionBar) {
    // Both builders assign this same id, so a layout holding two of these toolbars could not tell
    // them apart by id.
    id = R.id.TOOLBAR

    // The height is resolved from the actionBarSize theme attribute, so it follows whatever the
    // current theme defines.
    layoutParams = LinearLayout.LayoutParams(matchParent, context.dimenAttr(R.attr.actionBarSize))
    backgroundResource = backgroundRes

    // should be under _Toolbar-like view
    popupTheme = R.style.GenericAppTheme_PopupOverlay

    // title / style
    titleResource = titleRes
    setTitleTextAppearance(context, R.style.ToolbarTitle)
}

/**
 * This string-title variant has no background parameter, so the background is always black.
 */
fun ViewManager.appToolbar(titleValue: String) = toolbar(R.style.ThemeOverlay_AppCompat_Dark_ActionBar) {
    id = R.id.TOOLBAR

    layoutParams = LinearLayout.LayoutParams(matchParent, context.dimenAttr(R.attr.actionBarSize))
    backgroundResource = R.color.black

    // should be under _Toolbar-like view
    popupTheme = R.style.GenericAppTheme_PopupOverlay

    // title / style
    title = titleValue
    setTitleTextAppearance(context, R.style.ToolbarTitle)
}

/**
 * ankoView builds the footer with the parent's context, runs init on it and adds it to this
 * ViewManager; with theme 0 the context's theme is kept.
 */
inline fun ViewManager.persistentFooter(theme: Int = 0, init: PersistentFooter.() -> Unit) = ankoView({ PersistentFooter(it) }, theme, init)
