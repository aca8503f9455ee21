/*
 * Adapts MergedKeyInfo items to data-bound item_settingskey rows, each given its item and the
 * shared cast manager. Assigning items redraws the whole list. A tap passes the bound item's
 * routeInfo to onItemClick, and a long press returns onItemLongClick's result for the item.
 */
package com.orange.tvkey.ui.settings

import android.databinding.DataBindingUtil
import android.support.v7.media.MediaRouter
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.orange.tvkey.R
import com.orange.tvkey.data.MergedKeyInfo
import com.orange.tvkey.databinding.ItemSettingskeyBinding
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.ui.common.adapter.DataBoundViewHolder

class SettingsKeyAdapter(private val ocastManager: ICastManager) : RecyclerView.Adapter<DataBoundViewHolder<ItemSettingskeyBinding>>() {

    var items: List<MergedKeyInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: ((MediaRouter.RouteInfo?) -> Unit)? = null
    /**
     * Defaults to false, so a long press stays unconsumed until a handler is set.
     */
    var onItemLongClick: (MergedKeyInfo?) -> Boolean = { false }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<ItemSettingskeyBinding> {
        val binding = DataBindingUtil.inflate<ItemSettingskeyBinding>(LayoutInflater.from(parent.context), R.layout.item_settingskey, parent, false)
        return DataBoundViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DataBoundViewHolder<ItemSettingskeyBinding>, position: Int) {

        with(holder.binding) {
            // Both listeners read mergedKeyInfo from the binding when they fire, so they follow
            // whichever item the recycled row shows at that moment.
            root.setOnClickListener {
                onItemClick?.invoke(mergedKeyInfo?.routeInfo)
            }
            root.setOnLongClickListener {
                return@setOnLongClickListener onItemLongClick.invoke(mergedKeyInfo)
            }
            mergedKeyInfo = items[position]
            ocastManager = this@SettingsKeyAdapter.ocastManager
        }
    }
}
