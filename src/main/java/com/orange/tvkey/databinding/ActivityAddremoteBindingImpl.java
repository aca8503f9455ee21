/*
 * Implements the addremote binding by holding two LinearLayouts that have no ids and tracking
 * pending work in a bit mask. setScanInProgress sets bit 0x1 and invalidateAll sets bit 0x2, and
 * each then requests a rebind. executeBindings later takes and clears the mask under the object's
 * lock, then passes scanInProgress to ViewBindingAdapters.setVisibleInvisible for mboundView1. No
 * observable fields are tracked, so onFieldChange reports no change.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.orange.lacletv.R;

public class ActivityAddremoteBindingImpl extends ActivityAddremoteBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar is found by id and lands in slot 2 of the three-slot array that mapBindings
        // fills. Slots 0 and 1 hold the two layouts the constructor keeps.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityAddremoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddremoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first pass so mboundView1 reflects scanInProgress, which starts as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x2 alone is enough for a full pass because
                // executeBindings tests mask 0x3, which contains it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: scanInProgress
        if (18 == variableId) {
            // A null value here throws NullPointerException when unboxed. Any id other than 18
            // returns false and stores nothing.
            setScanInProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanInProgress(boolean ScanInProgress) {
        this.mScanInProgress = ScanInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final boolean scanInProgress = mScanInProgress;

        // 0x3 is bit 0x1 (setter) plus bit 0x2 (invalidateAll). For example, after only
        // setScanInProgress(true), dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the visibility is
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleInvisible(this.mboundView1, scanInProgress);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanInProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
