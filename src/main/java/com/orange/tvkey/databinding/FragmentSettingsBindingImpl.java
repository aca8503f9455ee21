/*
 * Maps the settings layout to its binding and keeps three included layouts in step with it. The
 * binding has no variables or expressions of its own, so executeBindings only clears the dirty
 * bits and runs each include's pending bindings. A change reported by an include sets a bit here
 * and leads to a rebind. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * all three includes.
 */
package com.orange.tvkey.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.orange.tvkey.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The FrameLayout in slot 1 holds three includes in slots 2, 3 and 4. With the root in
        // slot 0 and the toolbar in slot 5, that makes six slots.
        sIncludes.setIncludes(1, 
            new String[] {"layout_settingsempty", "layout_settingsroot", "layout_settingsloading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_settingsempty, R.layout.layout_settingsroot, R.layout.layout_settingsloading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, which onFieldChange numbers 0 for loading, 1 for empty and 2 for
        // root.
        super(bindingComponent, root, 3
            , (com.orange.tvkey.databinding.LayoutSettingsemptyBinding) bindings[2]
            , (com.orange.tvkey.databinding.LayoutSettingsloadingBinding) bindings[4]
            , (com.orange.tvkey.databinding.LayoutSettingsrootBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (Toolbar) bindings[5]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the mapping tags on both the FrameLayout and the root LinearLayout once
        // mapBindings has used them.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the all-ones start value of mDirtyFlags, so
                // hasPendingBindings stays true until the first pass clears it.
                mDirtyFlags = 0x8L;
        }
        layoutEmpty.invalidateAll();
        layoutRoot.invalidateAll();
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own dirty bits first, then each include in the same order as
        // invalidateAll.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutRoot.hasPendingBindings()) {
            return true;
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutRoot.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((com.orange.tvkey.databinding.LayoutSettingsloadingBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEmpty((com.orange.tvkey.databinding.LayoutSettingsemptyBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRoot((com.orange.tvkey.databinding.LayoutSettingsrootBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0 and sets its own bit. Any other id returns false, so
     * that change does not request a rebind.
     */
    private boolean onChangeLayoutLoading(com.orange.tvkey.databinding.LayoutSettingsloadingBinding LayoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(com.orange.tvkey.databinding.LayoutSettingsemptyBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRoot(com.orange.tvkey.databinding.LayoutSettingsrootBinding LayoutRoot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are zeroed under the lock, a change reported during the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the includes in the order empty, root, loading, the same order as invalidateAll.
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutRoot);
        executeBindingsOn(layoutLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_loading
        flag 1 (0x2L): layout_empty
        flag 2 (0x4L): layout_root
        flag 3 (0x8L): null
    flag mapping end*/
}
