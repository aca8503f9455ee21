/*
 * Drives the remote-info screen from five variables: battery level, connection state, device, a
 * waiting flag and a display name. Each setter stores its value, sets its own bit in mDirtyFlags
 * under the lock and requests a rebind. executeBindings snapshots and clears the bits, derives the
 * text, percentage and visibility values, and updates only the views whose mask matches. The
 * invalidate bit 0x20 is in every view mask, so the pass after construction sets every view. There
 * are no included layouts or observed fields, so onFieldChange never reports a change.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.extension.BtDeviceExtKt;

import org.ocast.core.setting.BtDevice;

public class ActivityInforemoteBindingImpl extends ActivityInforemoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, and it goes into slot 9 of the 10-slot array.
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ActivityInforemoteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10 slots. Slots 8, 5, 6 and 9 become the base class's button,
        // progress bar, battery text and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInforemoteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[9]
            );
        this.buttonRemoveRemote.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBatteryLevel.setTag(null);
        this.textviewBatteryLevel.setTag(null);
        setRootTag(root);
        // Comes last, after every view field is assigned, because the first pass touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings, so overwriting the pending bits
                // loses nothing.
                mDirtyFlags = 0x20L;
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
        // For example, setVariable(38, Boolean.TRUE) routes to setWaiting. An id not listed
        // returns false and changes nothing.
        boolean variableSet = true;
        if (51 == variableId) {
            setBatteryLevel((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setIsRemoteConnected((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setBtDevice((org.ocast.core.setting.BtDevice) variable);
        }
        else if (38 == variableId) {
            setWaiting((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setRemoteDisplayName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryLevel(@Nullable Integer BatteryLevel) {
        this.mBatteryLevel = BatteryLevel;
        synchronized(this) {
            // Bit 0x1 is tested through the 0x21 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsRemoteConnected(boolean IsRemoteConnected) {
        this.mIsRemoteConnected = IsRemoteConnected;
        synchronized(this) {
            // Bit 0x2 is part of both 0x22 and 0x26, so a connection change refreshes the label,
            // the battery views and the low-battery row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBtDevice(@Nullable BtDevice BtDevice) {
        this.mBtDevice = BtDevice;
        synchronized(this) {
            // Bit 0x4 is tested only through the 0x26 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setWaiting(boolean Waiting) {
        this.mWaiting = Waiting;
        synchronized(this) {
            // Bit 0x8 is tested through the 0x28 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setRemoteDisplayName(@Nullable String RemoteDisplayName) {
        this.mRemoteDisplayName = RemoteDisplayName;
        synchronized(this) {
            // Bit 0x10 is tested through the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setter running during this pass sets a fresh bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer batteryLevel = mBatteryLevel;
        boolean isRemoteConnected = mIsRemoteConnected;
        org.ocast.core.setting.BtDevice btDevice = mBtDevice;
        boolean waiting = mWaiting;
        java.lang.String remoteDisplayName = mRemoteDisplayName;
        int remoteInfoBatteryPercentBatteryLevel = 0;
        boolean btDeviceLowLevelBattery = false;
        boolean notWaiting = false;
        java.lang.String remoteInfoBatteryLevelRemoteConnectedRemoteInfoPaired = null;
        java.lang.String remoteInfoBatteryPercent = null;
        boolean btDeviceLowLevelBatteryRemoteConnected = false;
        boolean batteryLevelJavaLangObjectNotNull = false;

        // The null check comes first, so the safeUnbox below runs only when 0x800 marks a non-null
        // value.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read (batteryLevel != null)
                    batteryLevelJavaLangObjectNotNull = (batteryLevel) != (null);

                    if ((dirtyFlags & 0x21L) != 0) {
                        if(batteryLevelJavaLangObjectNotNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
        }
        // The label text depends only on the connection state, so it is recomputed only under
        // 0x22.
        if ((dirtyFlags & 0x22L) != 0) {

                    if ((dirtyFlags & 0x22L) != 0) {
                        if(isRemoteConnected) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read (isRemoteConnected) ? (@string/remote_info_battery_level) : (@string/remote_info_paired)
                    remoteInfoBatteryLevelRemoteConnectedRemoteInfoPaired = (isRemoteConnected) ? (mboundView4.getResources().getString(com.orange.tvkey.R.string.remote_info_battery_level)) : (mboundView4.getResources().getString(com.orange.tvkey.R.string.remote_info_paired));
        }
        // Recomputed when either the device or the connection state changes, since the row depends
        // on both.
        if ((dirtyFlags & 0x26L) != 0) {
            // read BtDeviceExtKt.isLowLevelBattery(btDevice)
            btDeviceLowLevelBattery = BtDeviceExtKt.isLowLevelBattery(btDevice);

                if ((dirtyFlags & 0x26L) != 0) {
                    if(btDeviceLowLevelBattery) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // notWaiting is derived once and reused for the button and for one of the two toggled
        // containers.
        if ((dirtyFlags & 0x28L) != 0) {

                    // read !waiting
                    notWaiting = !waiting;
        }
        // Only local branch bits are set here; none of the checks below reads 0x100 or 0x200.
        if ((dirtyFlags & 0x80L) != 0 && (dirtyFlags & 0x22L) != 0) {
                if(isRemoteConnected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read batteryLevel
                remoteInfoBatteryPercentBatteryLevel = safeUnbox(batteryLevel);
        }
        // The row is shown only when the device reports low battery and the remote is connected;
        // otherwise the value is false.
        if ((dirtyFlags & 0x26L) != 0) {
            // read BtDeviceExtKt.isLowLevelBattery(btDevice) ? isRemoteConnected : false
            btDeviceLowLevelBatteryRemoteConnected = (btDeviceLowLevelBattery) ? (isRemoteConnected) : (false);
        }

        // If batteryLevel is 42, 0x800 was set and the unboxed 42 feeds both the progress bar and
        // the formatted remote_info_battery_percent string. If it is null, the value is forced to
        // 0 and the string is formatted with 0.
        if ((dirtyFlags & 0x21L) != 0) {

                // read (batteryLevel != null) ? batteryLevel : 0
                if(!batteryLevelJavaLangObjectNotNull) {
                        remoteInfoBatteryPercentBatteryLevel = 0;
                }
                // read @string/remote_info_battery_percent
                remoteInfoBatteryPercent = java.lang.String.format(textviewBatteryLevel.getResources().getString(com.orange.tvkey.R.string.remote_info_battery_percent), remoteInfoBatteryPercentBatteryLevel);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                this.progressBatteryLevel.setProgress(remoteInfoBatteryPercentBatteryLevel);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBatteryLevel, remoteInfoBatteryPercent);
        }
        // waiting disables the remove button. mboundView1 gets waiting and mboundView2 gets its
        // negation, so the two always receive opposite values.
        if ((dirtyFlags & 0x28L) != 0) {

                this.buttonRemoveRemote.setEnabled(notWaiting);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView1, waiting);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView2, notWaiting);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                // This follows isLowLevelBattery(btDevice) only while connected; when disconnected
                // it always gets false.
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView7, btDeviceLowLevelBatteryRemoteConnected);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The display name is pushed as is, including null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, remoteDisplayName);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // When connected, this shows the remote_info_battery_level label and passes true
                // for both battery views. When disconnected, it shows remote_info_paired and
                // passes false for both.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, remoteInfoBatteryLevelRemoteConnectedRemoteInfoPaired);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleInvisible(this.progressBatteryLevel, isRemoteConnected);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleInvisible(this.textviewBatteryLevel, isRemoteConnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: batteryLevel
        0x2L: isRemoteConnected
        0x4L: btDevice
        0x8L: waiting
        0x10L: remoteDisplayName
        0x20L: invalidateAll
        0x40L, 0x80L: branches of btDevice low battery
        0x100L, 0x200L: branches of isRemoteConnected
        0x400L, 0x800L: branches of batteryLevel != null
    flag mapping end*/
}
