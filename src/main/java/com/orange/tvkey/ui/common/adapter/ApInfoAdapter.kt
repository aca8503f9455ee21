/*
 * Shows access points in a data-bound list, sends tapped entries to onClick and flags the one
 * whose SSID equals homeSsid; rows are matched across updates by BSSID and refreshed when APInfo
 * equality differs.
 */
package com.orange.tvkey.ui.common.adapter

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.orange.tvkey.R
import com.orange.tvkey.databinding.ItemApinfoBinding
import org.ocast.core.setting.APInfo

class ApInfoAdapter(val onClick: (APInfo) -> Unit) : DataBoundListAdapter<APInfo, ItemApinfoBinding>() {
    /**
     * Read only when a row is bound, so a change shows up only in rows bound afterwards; nothing
     * here triggers a refresh.
     */
    var homeSsid: String? = null

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemApinfoBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_apinfo,
                parent,
                false
        )
    }

    override fun bind(binding: ItemApinfoBinding, item: APInfo) {
        binding.root.setOnClickListener { onClick(item) }
        binding.apInfo = item
        binding.isHomeSsid = item.ssid == homeSsid
        binding.executePendingBindings()
    }

    override fun areItemsTheSame(oldItem: APInfo, newItem: APInfo): Boolean {
        return oldItem.bssid == newItem.bssid
    }

    override fun areContentsTheSame(oldItem: APInfo, newItem: APInfo): Boolean {
        return oldItem == newItem
    }
}
