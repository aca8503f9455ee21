/*
 * Declares the binding for one Bluetooth device row: a name text view and a nullable device value
 * that a subclass renders as text. The inflate overloads create the row from its layout resource,
 * and bind wraps an existing view. getBluetoothDevice only reads the field, while the abstract
 * setter stores a new device and triggers the rebind.
 */
package com.orange.tvkey.databinding;

import android.bluetooth.BluetoothDevice;
import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class ItemBluetoothdeviceBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;
    /**
     * Null until set; the subclass shows an empty name for null.
     */
    @Bindable
    protected BluetoothDevice mBluetoothDevice;

    /**
     * The single text view comes from slot 1 of the subclass's mapped array.
     */
    protected ItemBluetoothdeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    public abstract void setBluetoothDevice(@Nullable BluetoothDevice bluetoothDevice);

    @Nullable
    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    @NonNull
    public static ItemBluetoothdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBluetoothdeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The generic cast holds only while this layout resource maps to a subclass of this
        // binding.
        return DataBindingUtil.<ItemBluetoothdeviceBinding>inflate(inflater, R.layout.item_bluetoothdevice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBluetoothdeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBluetoothdeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the root view itself.
        return DataBindingUtil.<ItemBluetoothdeviceBinding>inflate(inflater, R.layout.item_bluetoothdevice, null, false, bindingComponent);
    }
    public static ItemBluetoothdeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBluetoothdeviceBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the Bluetooth device row layout.
        return (ItemBluetoothdeviceBinding)bind(bindingComponent, view, R.layout.item_bluetoothdevice);
    }
}
