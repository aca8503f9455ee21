/*
 * Fills an InfoHeaderLayout's title, subtitle and icon from a bound ContentType. The adapter picks
 * string and drawable resources according to the content case, then writes all three into child
 * views looked up by id, so the layout must contain textview_title, textview_subtitle and
 * imageview_title.
 */
package com.orange.tvkey.ui.common.binding

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import com.orange.tvkey.R
import com.orange.tvkey.ui.info.InfoHeaderLayout
import kotlin.jvm.JvmStatic

object InfoHeaderLayoutBindingAdapters {

    @JvmStatic
    @BindingAdapter("contentType")
    fun setContentType(infoHeaderLayout: InfoHeaderLayout, contentType: InfoHeaderLayout.ContentType?) {
        // All three start null, so a null content type clears the previous header text and icon
        // instead of leaving stale content.
        var title: String? = null
        var subtitle: String? = null
        var icon: Drawable? = null
        when (contentType) {
            is InfoHeaderLayout.ContentType.WifiPower -> {
                title = infoHeaderLayout.resources.getString(
                        when (contentType.signalLevel) {
                            0 -> R.string.info_wifi_power_0_header_title
                            1 -> R.string.info_wifi_power_1_header_title
                            2 -> R.string.info_wifi_power_2_header_title
                            else -> R.string.info_wifi_power_3_header_title
                        }
                        , contentType.ssid)
                subtitle = infoHeaderLayout.resources.getString(when (contentType.signalLevel) {
                    0 -> R.string.info_wifi_power_0_header_subtitle
                    1 -> R.string.info_wifi_power_1_header_subtitle
                    2 -> R.string.info_wifi_power_2_header_subtitle
                    else -> R.string.info_wifi_power_3_header_subtitle
                })
                icon = ContextCompat.getDrawable(infoHeaderLayout.context, when (contentType.signalLevel) {
                    0 -> R.drawable.infoheader_wifipower0
                    1 -> R.drawable.infoheader_wifipower1
                    2 -> R.drawable.infoheader_wifipower2
                    else -> R.drawable.infoheader_wifipower3
                })
            }
            is InfoHeaderLayout.ContentType.PowerSupply -> {
                // The alert flag switches the title, subtitle and icon between the alert and
                // no-alert resource sets together, and keyName fills the title's format argument.
                title = infoHeaderLayout.resources.getString(if (contentType.alert) R.string.info_power_supply_alert_header_title else R.string.info_power_supply_no_alert_header_title, contentType.keyName)
                subtitle = infoHeaderLayout.resources.getString(if (contentType.alert) R.string.info_power_supply_alert_header_subtitle else R.string.info_power_supply_no_alert_header_subtitle)
                icon = ContextCompat.getDrawable(infoHeaderLayout.context, if (contentType.alert) R.drawable.infoheader_powersupplyalert else R.drawable.infoheader_powersupplynoalert)
            }
            null -> Unit
        }
        infoHeaderLayout.findViewById<TextView>(R.id.textview_title).text = title
        infoHeaderLayout.findViewById<TextView>(R.id.textview_subtitle).text = subtitle
        infoHeaderLayout.findViewById<ImageView>(R.id.imageview_title).setImageDrawable(icon)
    }

}
