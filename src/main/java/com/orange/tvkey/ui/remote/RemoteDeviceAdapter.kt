/*
 * Binds a list of Bluetooth devices to rows, each row holding its BtDevice, a click callback that
 * receives that device, and one showBtState flag shared by every row. List diffing treats rows
 * with the same mac as the same device and redraws them when the devices are no longer equal.
 */
package com.orange.tvkey.ui.remote

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup

import com.orange.tvkey.R
import com.orange.tvkey.databinding.ItemRemotedeviceBinding
import com.orange.tvkey.ui.common.adapter.DataBoundListAdapter

import org.ocast.core.setting.BtDevice

class RemoteDeviceAdapter(private val showBtState: Boolean = false, val onClick: (BtDevice) -> Unit) : DataBoundListAdapter<BtDevice, ItemRemotedeviceBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRemotedeviceBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_remotedevice, parent, false)
    }

    override fun bind(binding: ItemRemotedeviceBinding, item: BtDevice) {
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        binding.root.setOnClickListener {
            onClick(item)
        }
        binding.btDevice = item
        binding.showState = showBtState
        binding.executePendingBindings()
    }

    override fun areItemsTheSame(oldItem: BtDevice, newItem: BtDevice): Boolean {
        // The mac alone decides identity, so a renamed device keeps its row and is redrawn through
        // areContentsTheSame.
        return oldItem.mac == newItem.mac
    }

    override fun areContentsTheSame(oldItem: BtDevice, newItem: BtDevice): Boolean {
        return oldItem == newItem
    }
}
