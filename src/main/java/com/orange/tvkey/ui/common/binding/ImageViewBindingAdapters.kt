/*
 * Data binding adapters for ImageView: android:src is routed to setImageResource so layouts can
 * bind resource ids, and a merged key info icon is set from its key type.
 */
package com.orange.tvkey.ui.common.binding

import android.databinding.BindingAdapter
import android.databinding.BindingMethod
import android.databinding.BindingMethods
import android.widget.ImageView
import com.orange.tvkey.data.MergedKeyInfo
import com.orange.tvkey.ocast.ICastManager
import kotlin.jvm.JvmStatic

@BindingMethods(BindingMethod(type = ImageView::class, attribute = "android:src", method = "setImageResource"))
object ImageViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("mergedKeyInfo", "ocastManager")
    fun setMergedKeyInfoIcon(view: ImageView, mergedKeyInfo: MergedKeyInfo, ocastManager: ICastManager) {
        // The key type depends on both bound values, so this adapter runs only when a layout sets
        // both attributes.
        val keyType = mergedKeyInfo.getKeyType(ocastManager)
        view.setImageResource(keyType.getIconResource())
    }
}
