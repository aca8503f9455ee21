/*
 * Shows a horizontal row of equally weighted buttons, one per ButtonItem, and keeps each button in
 * step with its item through java.util Observer. Assigning buttonItems detaches the footer from
 * the old items, clears the child views and builds one themed button per item. Each item's setters
 * then notify the footer, which finds the button at that item's array index and refreshes only the
 * changed property. Child order must therefore match array order.
 */
package com.orange.blanko.component

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.orange.blanko.R
import java.util.Observable
import java.util.Observer
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.themedButton

class PersistentFooter(context: Context) : LinearLayout(context), Observer {

    @SuppressLint("PrivateResource")
    class ButtonItem(val isImportant: Boolean, title: String? = null) : Observable() {
        var title: String? = title
        set(value) {
            field = value
            setChanged()
            // The property reference is passed as the notification argument, and update matches on
            // it to decide what to refresh.
            notifyObservers(ButtonItem::title)
        }
        var onClick: (() -> Unit)? = null
            set(value) {
                field = value
                setChanged()
                notifyObservers(ButtonItem::onClick)
            }
        var isEnabled: Boolean = true
            set(value) {
                field = value
                setChanged()
                notifyObservers(ButtonItem::isEnabled)
            }
    }

    var buttonItems: Array<ButtonItem> = arrayOf()
        @SuppressLint("PrivateResource")
        set(value) {
            // Remove existing observers if any
            field.forEach { it.deleteObserver(this) }

            field = value
            removeAllViews()

            value.forEach {
                it.addObserver(this)
                val theme = if (it.isImportant) R.style.GenericAppTheme_ImportantPersistentFooterButton else R.style.GenericAppTheme_PersistentFooterButton
                themedButton(theme) {
                    text =  it.title
                    onClick { _ ->
                        it.onClick?.invoke()
                    }
                    isEnabled = it.isEnabled
                }.layoutParams = LinearLayout.LayoutParams(dip(0), dimen(R.dimen.btn_big_height), 1.0f).apply {
                    leftMargin = dip(-1)
                    // buttonItems already returns the new array here because field was set first,
                    // so only the final item gets the extra right margin.
                    rightMargin = if (buttonItems.last() == it) dip(-1) else dip(0)
                    bottomMargin = dip(-1)
                }
            }
        }

    override fun update(o: Observable?, arg: Any?) {
        if (o is ButtonItem) {
            // An item missing from the array gives -1, so getChildAt returns null and nothing is
            // changed.
            val btn: Button? = getChildAt(buttonItems.indexOf(o)) as? Button
            when (arg) {
                (ButtonItem::title) -> btn?.text = o.title
                (ButtonItem::onClick) -> btn?.onClick { o.onClick?.invoke() }
                (ButtonItem::isEnabled) -> btn?.isEnabled = o.isEnabled
            }
        }
    }
}
