// Stand-in for the trust badge library's screen: the badge elements (with a switch when toggable) and the terms.
package com.orange.essentials.otb

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.UserPermissionStatus
import com.orange.tvkey.R

class OtbActivity : AppCompatActivity() {
    private val switches = mutableMapOf<TrustBadgeElement, SwitchCompat>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otb_activity)
        findViewById<Toolbar>(R.id.otb_toolbar).setNavigationOnClickListener { finish() }
        val list = findViewById<ViewGroup>(R.id.otb_list)
        TrustBadgeManager.elements.forEach { element ->
            val status = when {
                element.shouldBeAutoConfigured ->
                    if (element.userPermissionStatus == UserPermissionStatus.GRANTED) R.string.otb_status_granted else R.string.otb_status_not_granted
                element.getAppUsesPermission() == AppUsesPermission.TRUE -> R.string.otb_status_used
                else -> R.string.otb_status_not_used
            }
            val row = addRow(list, element.name, getString(status))
            if (element.isToggable) {
                switches[element] = row.findViewById<SwitchCompat>(R.id.otb_row_switch).apply { visibility = View.VISIBLE }
                onBadgeChange(element, element.userPermissionStatus == UserPermissionStatus.GRANTED, this)
            }
        }
        TrustBadgeManager.terms.forEach { addRow(list, getString(it.title), getString(it.content)) }
    }

    private fun addRow(list: ViewGroup, title: String, text: String): View =
        layoutInflater.inflate(R.layout.otb_row, list, false).apply {
            findViewById<TextView>(R.id.otb_row_title).text = title
            findViewById<TextView>(R.id.otb_row_text).text = text
            list.addView(this)
        }

    /** Shows the element's status on its switch; only a tap on the switch tells the badge listeners. */
    fun onBadgeChange(trustBadgeElement: TrustBadgeElement, newPermissionStatus: Boolean, callingActivity: AppCompatActivity) {
        val switch = switches[trustBadgeElement] ?: return
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = newPermissionStatus
        switch.setOnCheckedChangeListener { _, checked -> TrustBadgeManager.badgeChanged(trustBadgeElement, checked, this) }
    }
}
