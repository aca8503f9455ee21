/*
 * Implements the Wi-Fi screen binding with a bit set of dirty flags. Setters and included-binding
 * changes set bits under a lock, and requestRebind schedules a pass. executeBindings takes and
 * clears the bits, pushes only the values whose bits are set into the included bindings, then runs
 * their own passes. mapBindings fills a four-slot array from the inflated views. invalidateAll
 * sets the app entry and re-sends the header content type.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.R;

/**
 * Binds the Wi-Fi signal screen. The header content type goes to the included header; the
 * included app entry always shows the box app.
 */
public class ActivityInfowifipowerBindingImpl extends ActivityInfowifipowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes the header at slot 1 and the app entry at slot 2; the
        // toolbar is found by id and goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_infoheader", "layout_orangeapp"},
            new int[] {1, 2},
            new int[] {R.layout.layout_infoheader, R.layout.layout_orangeapp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInfowifipowerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInfowifipowerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the included header (0) and the included app entry (1).
        super(bindingComponent, root, 2
            , (com.orange.tvkey.databinding.LayoutInfoheaderBinding) bindings[1]
            , (com.orange.tvkey.databinding.LayoutOrangeappBinding) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag then stores this binding on it, so a
        // later bind on the root finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; 0x8 alone selects
                // every value executeBindings pushes.
                mDirtyFlags = 0x8L;
        }
        layoutHeader.invalidateAll();
        layoutOrangeLiveboxApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutOrangeLiveboxApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id the header setter notifies with and 11 goes to the signal level. An unknown
        // id returns false, telling the caller this layout lacks that variable. A value of the
        // wrong type throws ClassCastException.
        if (50 == variableId) {
            setHeaderContentType((com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType) variable);
        }
        else if (11 == variableId) {
            setWifiSignalLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderContentType(@Nullable com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType HeaderContentType) {
        this.mHeaderContentType = HeaderContentType;
        synchronized(this) {
            // Set under the same lock executeBindings clears the bits with, so a change made
            // during a pass is picked up by the next one instead of being lost.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setWifiSignalLevel(@Nullable java.lang.Integer WifiSignalLevel) {
        // No view reads the level, so it is only stored.
        this.mWifiSignalLevel = WifiSignalLevel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeader.setLifecycleOwner(lifecycleOwner);
        layoutOrangeLiveboxApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header and 1 the app entry; returning true means the change needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.orange.tvkey.databinding.LayoutInfoheaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOrangeLiveboxApp((com.orange.tvkey.databinding.LayoutOrangeappBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.orange.tvkey.databinding.LayoutInfoheaderBinding LayoutHeader, int fieldId) {
        // Field id 0 sets this layout's bit; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutOrangeLiveboxApp(com.orange.tvkey.databinding.LayoutOrangeappBinding LayoutOrangeLiveboxApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step; setters that run afterwards mark the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType headerContentType = mHeaderContentType;

        // 0xc is headerContentType (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutHeader.setContentType(headerContentType);
        }
        // The app entry must know its app before its first pass, which reads the app's names.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutOrangeLiveboxApp.setOrangeApp(com.orange.tvkey.data.OrangeApp.LIVEBOX);
        }
        // Both included bindings run their pending passes on every pass of this one, whatever bits
        // are set.
        executeBindingsOn(layoutHeader);
        executeBindingsOn(layoutOrangeLiveboxApp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutHeader
        0x2L: layoutOrangeLiveboxApp
        0x4L: headerContentType
        0x8L: invalidateAll
    flag mapping end*/
}
