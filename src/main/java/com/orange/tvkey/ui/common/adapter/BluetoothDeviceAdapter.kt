/*
 * Lists Bluetooth devices in a data-bound list and hands the tapped device to onClick; rows are
 * matched across updates by hardware address, and their contents are compared by BluetoothDevice
 * equality.
 */
package com.orange.tvkey.ui.common.adapter

import android.bluetooth.BluetoothDevice
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.orange.tvkey.R
import com.orange.tvkey.databinding.ItemBluetoothdeviceBinding

class BluetoothDeviceAdapter(val onClick: (BluetoothDevice) -> Unit) : DataBoundListAdapter<BluetoothDevice, ItemBluetoothdeviceBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBluetoothdeviceBinding {
        return DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_bluetoothdevice,
                parent,
                false
        )
    }

    override fun bind(binding: ItemBluetoothdeviceBinding, item: BluetoothDevice) {
        // The listener is set again on every bind, so a recycled row always reports the device it
        // currently shows.
        binding.root.setOnClickListener {
            onClick(item)
        }
        binding.bluetoothDevice = item
        binding.executePendingBindings()
    }

    override fun areItemsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean {
        // The same address means the same row, so DiffUtil can report a move or change instead of
        // a removal and an insertion.
        return oldItem.address == newItem.address
    }

    override fun areContentsTheSame(oldItem: BluetoothDevice, newItem: BluetoothDevice): Boolean {
        return oldItem == newItem
    }
}
