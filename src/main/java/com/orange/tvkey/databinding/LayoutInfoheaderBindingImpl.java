/*
 * Wires the info header layout to one variable, its content type. The constructor collects nine
 * views from the inflated tree: the root at slot 0 and eight children found through the id table.
 * It passes the children to the base class and keeps the root for itself. Setting the content type
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, and hands the root and the current content type to a binding adapter when either the
 * variable bit or the full-invalidate bit is set. No observable fields are tracked, so field
 * changes never cause a rebind.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class LayoutInfoheaderBindingImpl extends LayoutInfoheaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is left for the root,
        // which is why mapBindings is asked for an array of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top_background, 1);
        sViewsWithIds.put(com.orange.lacletv.R.id.imageview_title, 2);
        sViewsWithIds.put(com.orange.lacletv.R.id.textview_title, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.view_bottom_background, 6);
        sViewsWithIds.put(R.id.imageview_subtitle, 7);
        sViewsWithIds.put(com.orange.lacletv.R.id.textview_subtitle, 8);
    }
    // views
    @NonNull
    private final com.orange.tvkey.ui.info.InfoHeaderLayout mboundView0;

    public LayoutInfoheaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array in which slot i holds the
        // view whose id maps to i, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutInfoheaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields. The casts follow the id table, so slot 4
        // must be the barrier and slot 7 the subtitle image; changing one side without the other
        // breaks the cast.
        super(bindingComponent, root, 0
            , (android.support.constraint.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (com.orange.tvkey.ui.info.InfoHeaderLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass pushes the content type even if no one ever sets it,
        // in which case the adapter receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so any pending bits collapse into 0x2, the bit
                // that stands for no single variable. executeBindings' 0x3 mask still covers it.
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
        // 12 is the id of contentType. Any other id returns false to tell the caller that this
        // layout has no such variable.
        if (12 == variableId) {
            setContentType((com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentType(@Nullable com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType ContentType) {
        this.mContentType = ContentType;
        synchronized(this) {
            // ORed so that a pending invalidate bit is kept until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so a field change is
        // always reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs during the
        // binding pass then sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType contentType = mContentType;

        // 0x3 covers the contentType bit and the invalidate bit. After the constructor the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the adapter runs on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.orange.tvkey.ui.common.binding.InfoHeaderLayoutBindingAdapters.setContentType(this.mboundView0, contentType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentType
        flag 1 (0x2L): null
    flag mapping end*/
}
