/*
 * Binds the root settings layout: a ScrollView holding a ConstraintLayout, which contains an
 * add-key button include, a second include, a title and a RecyclerView. mapBindings fills a
 * six-slot array from the static tables; the constructor passes the typed slots to the parent,
 * keeps the ScrollView, and calls invalidateAll to schedule the first pass. That pass, and every
 * later full refresh, sets fixed values on both children and then runs each child's own bindings.
 * A change reported by either child sets that child's dirty bit. Pending state, lifecycle owner
 * and invalidation are passed on to both children.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutSettingsrootBindingImpl extends LayoutSettingsrootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots are 0 for the ScrollView, 1 for the ConstraintLayout, 2 and 3 for the two includes
        // found inside slot 1, 4 for the title and 5 for the RecyclerView, six in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_addkeybutton", "layout_orangeapp"},
            new int[] {2, 3},
            new int[] {com.orange.tvkey.R.layout.layout_addkeybutton,
                com.orange.tvkey.R.layout.layout_orangeapp});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.textview_title, 4);
        sViewsWithIds.put(com.orange.tvkey.R.id.recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutSettingsrootBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsrootBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, one for each included binding, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.orange.tvkey.databinding.LayoutAddkeybuttonBinding) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (com.orange.tvkey.databinding.LayoutOrangeappBinding) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.constraintlayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set and the child-change bits 0x1 and 0x2 are
                // cleared. Each child is invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        buttonAddKey.invalidateAll();
        layoutOrangeTvApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding stays pending while either child has unapplied changes; once the first check
        // returns true, the second is skipped.
        if (buttonAddKey.hasPendingBindings()) {
            return true;
        }
        if (layoutOrangeTvApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonAddKey.setLifecycleOwner(lifecycleOwner);
        layoutOrangeTvApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the second include and local field 1 is the add-key button, as in the
        // flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOrangeTvApp((com.orange.tvkey.databinding.LayoutOrangeappBinding) object, fieldId);
            case 1 :
                return onChangeButtonAddKey((com.orange.tvkey.databinding.LayoutAddkeybuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOrangeTvApp(com.orange.tvkey.databinding.LayoutOrangeappBinding LayoutOrangeTvApp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1. Any other field id returns false and sets
                        // nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonAddKey(com.orange.tvkey.databinding.LayoutAddkeybuttonBinding ButtonAddKey, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x2. Any other field id returns false and sets
                        // nothing.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll dirtyFlags is 0x4, so both fixed values are set. A
        // child change alone gives 0x1 or 0x2, which masks to 0 here and leaves the values as they
        // were.
        if ((dirtyFlags & 0x4L) != 0) {
                    buttonAddKey.setImportant(false);
                    // The second include always receives the TV value of the app enum.
                    layoutOrangeTvApp.setOrangeApp(com.orange.tvkey.data.OrangeApp.TV);
        }
        // Both children are run on every pass, whatever bits were set, so their own pending
        // changes apply even when this binding changed nothing.
        executeBindingsOn(buttonAddKey);
        executeBindingsOn(layoutOrangeTvApp);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOrangeTvApp
        flag 1 (0x2L): buttonAddKey
        flag 2 (0x4L): null
    flag mapping end*/
}
