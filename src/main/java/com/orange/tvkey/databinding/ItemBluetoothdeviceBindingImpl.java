/*
 * Shows a Bluetooth device's display name in a row. setBluetoothDevice stores the device, marks
 * bit 0x1, notifies listeners and queues a rebind. executeBindings then gets the name through an
 * extension function, or uses an empty string when no device is set, and writes it to the name
 * view. invalidateAll sets bit 0x2. Together with 0x1, that bit makes up the only mask tested,
 * 0x3, so any pass with either bit set rewrites the name.
 */
package com.orange.tvkey.databinding;

import android.bluetooth.BluetoothDevice;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.tvkey.extension.BluetoothDeviceExtKt;

public class ItemBluetoothdeviceBindingImpl extends ItemBluetoothdeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tagged bound views exist, so mapBindings fills two slots: the root layout at 0 and
        // the name at 1.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemBluetoothdeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBluetoothdeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass writes the name even before a
                // device is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 19: bluetoothDevice
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a BluetoothDevice throws
        // ClassCastException.
        if (19 == variableId) {
            setBluetoothDevice((BluetoothDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBluetoothDevice(@Nullable BluetoothDevice bluetoothDevice) {
        this.mBluetoothDevice = bluetoothDevice;
        synchronized(this) {
            // The single bit means any device change, including to null, rewrites the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a bit set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        String bluetoothDeviceDisplayName = null;
        BluetoothDevice bluetoothDevice = mBluetoothDevice;
        boolean bluetoothDeviceNotNull = false;

        bluetoothDeviceNotNull = bluetoothDevice != null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (bluetoothDevice != null) {
                    // read bluetoothDevice.displayName
                    bluetoothDeviceDisplayName = BluetoothDeviceExtKt.getDisplayName(bluetoothDevice);
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(bluetoothDeviceNotNull) {
                            // These local bits are not tested afterwards; the choice below uses
                            // bluetoothDeviceNotNull directly.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read if((bluetoothDevice != null)) { bluetoothDevice.displayName } else { "" }
                bluetoothDeviceDisplayName = ((bluetoothDeviceNotNull) ? (bluetoothDeviceDisplayName) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.name.setText(bluetoothDeviceDisplayName);
        }
    }
}
