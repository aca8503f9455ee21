/*
 * Concrete binding for activity_choosekeytype whose constructor maps the view tree into three
 * slots (root LinearLayout 0, included layout 1, toolbar 2) and hands them to the abstract parent.
 * One long, mDirtyFlags, records what must be rebound: bit 0x2 asks for a full refresh and bit 0x1
 * marks a change reported by the include. invalidateAll sets the refresh bit and requests a
 * rebind. executeBindings later snapshots and clears the flags under the lock, pushes the subtitle
 * string into the include when the refresh bit is set, and then runs the include's own pending
 * bindings.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class ActivityChoosekeytypeBindingImpl extends ActivityChoosekeytypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts one include named layout_choosekeytype whose binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_choosekeytype"},
            new int[] {1},
            new int[] {com.orange.tvkey.R.layout.layout_choosekeytype});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has an id but no expressions, so it is only looked up into slot 2.
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChoosekeytypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the slot count: root, include and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChoosekeytypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: the include is the single observed field, id 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.orange.tvkey.databinding.LayoutChoosekeytypeBinding) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried for view lookup; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees the first executeBindings pass sets the subtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones starting value is narrowed to just
                // the refresh bit.
                mDirtyFlags = 0x2L;
        }
        // Propagates the refresh to the include so both layouts rebind in the same pass.
        layoutChoosekeytype.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from the include, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutChoosekeytype.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutChoosekeytype.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding registered through setContainedBinding.
                return onChangeLayoutChoosekeytype((com.orange.tvkey.databinding.LayoutChoosekeytypeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutChoosekeytype(com.orange.tvkey.databinding.LayoutChoosekeytypeBinding LayoutChoosekeytype, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the include's whole-object change; any other property id is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Only a full refresh sets the title; a 0x1 change from the include alone skips this and
        // just re-executes the include below.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutChoosekeytype.setTitle(getRoot().getResources().getString(R.string.choose_key_type_subtitle));
        }
        // Runs after the title may have been set, so the include picks up the new value in the
        // same pass.
        executeBindingsOn(layoutChoosekeytype);
    }
    /**
     * Starts as all ones so the binding counts as pending before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutChoosekeytype
        flag 1 (0x2L): null
    flag mapping end*/
}
