/*
 * Binds a BtDevice and a show-state flag to a LinearLayout row that holds a name and a status
 * text. Each setter stores its value, sets one bit in mDirtyFlags, sends a property notification
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * and from them decides which views to update. The device's name and its connected or paired
 * status are refreshed together whenever the device changes, and the status view's visibility
 * follows the show-state flag on its own. invalidateAll sets a bit that matches every mask, which
 * forces a full refresh.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

import org.ocast.core.setting.BtDevice;

public class ItemRemotedeviceBindingImpl extends ItemRemotedeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings collects 3 views from root into an array: index 0 is the root LinearLayout,
     * index 1 is name and index 2 is status. The private constructor then unpacks that array.
     */
    public ItemRemotedeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRemotedeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the views are filled in even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, including the all-ones starting value of the field,
                // with 0x4 only. Because 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, the next pass
                // updates the texts and the visibility.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the one that the matching setter passes to notifyPropertyChanged.
        if (14 == variableId) {
            setBtDevice((BtDevice) variable);
        }
        else if (54 == variableId) {
            // The value must be a non-null Boolean, because it is unboxed to call setShowState.
            setShowState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for an id this layout does not bind, so the caller knows the value was
            // not used.
            return variableSet;
    }

    @Override
    public void setBtDevice(@Nullable BtDevice BtDevice) {
        this.mBtDevice = BtDevice;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses when it reads and clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowState(boolean showState) {
        this.mShowState = showState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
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
            // The flags are read and reset as one locked step. A setter that runs while views are
            // being updated then leaves a new bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BtDevice btDevice = mBtDevice;
        java.lang.String btDeviceStatus = null;
        java.lang.String btDeviceName = null;
        boolean btDeviceIsConnected = false;
        boolean showState = mShowState;

        // The 0x5 mask means the device changed or everything was invalidated. A change to
        // showState alone (0x2) skips both extension calls and the string lookup, and the texts
        // stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // read btDevice.isConnected()
                btDeviceIsConnected = com.orange.tvkey.extension.BtDeviceExtKt.isConnected(btDevice);
                // read btDevice display name
                btDeviceName = com.orange.tvkey.extension.BtDeviceExtKt.getDisplayName(btDevice, getRoot().getContext());
            if((dirtyFlags & 0x5L) != 0) {
                if(btDeviceIsConnected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read the connected or paired state text
                btDeviceStatus = status.getResources().getString(btDeviceIsConnected ? R.string.remote_pairing_remote_state_connected : R.string.remote_pairing_remote_state_paired);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, btDeviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, btDeviceStatus);
        }
        // The 0x6 mask means showState changed or everything was invalidated. Setting only a new
        // device (0x1) leaves the visibility of status untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.status, showState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btDevice
        flag 1 (0x2L): showState
        flag 2 (0x4L): null
        flag 3 (0x8L): btDevice is not connected
        flag 4 (0x10L): btDevice is connected
    flag mapping end*/
}
