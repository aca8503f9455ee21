/*
 * Binds one boolean, isReady, to the visibility of the navigation image button on a
 * constraint-layout screen, and keeps references to its toolbar, toolbar row and pager. The
 * constructor maps the view tree into a five-slot array, casts each slot into the parent's fields,
 * clears tags and calls invalidateAll so a first binding pass is requested. setIsReady and
 * invalidateAll raise bits in mDirtyFlags under the object lock. executeBindings takes and clears
 * those bits, then applies isReady only if one of the relevant bits was set.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.orange.lacletv.R;
import com.orange.tvkey.ui.common.CustomViewPager;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

public class ActivitySetupcompleteBindingImpl extends ActivitySetupcompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. Slot 0, the root, and
        // slot 1, the image button, are not listed here; the constructor clears the tags on both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(com.orange.tvkey.R.id.linearlayout_toolbar, 3);
        sViewsWithIds.put(com.orange.tvkey.R.id.viewpager, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySetupcompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySetupcompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[2]
            , (CustomViewPager) bindings[4]
            );
        this.imagebuttonNavigationIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces any earlier bits. Together with bit
                // 0x1 from setIsReady it makes up the 0x3 mask tested in executeBindings.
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
        // 41 is the binding id of isReady
        if (41 == variableId) {
            // A null or non-Boolean value fails in this cast. Any other id leaves the state
            // unchanged and reports false.
            setIsReady((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsReady(boolean IsReady) {
        this.mIsReady = IsReady;
        synchronized(this) {
            // OR-ing keeps a pending full refresh. For example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // The flags are copied and zeroed under the lock, so a setter called during the pass
            // raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isReady = mIsReady;
        // Example: after setIsReady(false) the flags are 0x1, and 0x1 & 0x3 is nonzero, so false
        // is passed to setVisibleGone for the button.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setVisibleGone(this.imagebuttonNavigationIcon, isReady);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
