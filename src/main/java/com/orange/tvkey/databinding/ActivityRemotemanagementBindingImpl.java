/*
 * Concrete binding for the remote-management layout. The constructor maps five slots (root,
 * swipe-refresh container, toolbar, list and add button), clears the binding tags and requests a
 * full rebind. setScanInProgress and setVariable record a change as a dirty bit and request a
 * rebind. executeBindings later takes and clears all bits under the lock and, if either bit is
 * set, copies the stored value to the refresh spinner. The other views are mapped only by id, and
 * no expression touches them.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.orange.lacletv.R;

/**
 * Rebinds one thing: the pull-to-refresh spinner follows scanInProgress.
 */
public class ActivityRemotemanagementBindingImpl extends ActivityRemotemanagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the swipe-refresh container, is absent here: it carries a binding expression, so
        // mapBindings finds it by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.orange.tvkey.R.id.recyclerview_paired_device, 3);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_add_remote, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRemotemanagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the expression view and the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRemotemanagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the swipe-refresh container carried binding tags for mapping; both are
        // cleared once the views are held.
        this.mboundView0.setTag(null);
        this.swipeRefreshPairedRemote.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, so the next pass sets the spinner even if
                // scanInProgress never changed. Right after construction, that pass calls
                // setRefreshing(false).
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
            // The cast unboxes to boolean, so the value must be a non-null Boolean.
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
        // Announces the change under id 18, then schedules the pass instead of updating the view
        // now.
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        // Read once, after the flags are taken. A value set later arrives with a new bit and is
        // handled by a later pass.
        final boolean scanInProgress = mScanInProgress;

        // 0x3 = scanInProgress (0x1) | full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setScanInProgress(true) leaves the flags at 0x1; 0x1 & 0x3 is non-zero, so
            // the spinner starts. With flags at 0, the view is left alone.
            this.swipeRefreshPairedRemote.setRefreshing(scanInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanInProgress
        flag 1 (0x2L): null
    flag mapping end*/
}
