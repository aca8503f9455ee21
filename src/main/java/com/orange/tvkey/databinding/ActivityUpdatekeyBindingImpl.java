/*
 * Fills the update-key screen's view fields from the view tree and keeps the root linear layout;
 * nothing else is bound. mapBindings fills an eight-slot array, with slot 0 as the root and slots
 * 1 to 7 as the views listed in sViewsWithIds. The constructor casts each slot into the parent's
 * fields. Dirty bits are still kept, so a binding pass only clears them.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orange.lacletv.R;

public class ActivityUpdatekeyBindingImpl extends ActivityUpdatekeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot, and the constructor reads the same slots. For example, slot
        // 7 becomes buttonNext and slot 1 becomes the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.orange.tvkey.R.id.key_subtitle, 2);
        sViewsWithIds.put(com.orange.tvkey.R.id.key_image_status, 3);
        sViewsWithIds.put(com.orange.tvkey.R.id.key_download_percent, 4);
        sViewsWithIds.put(com.orange.tvkey.R.id.key_download_progress, 5);
        sViewsWithIds.put(com.orange.tvkey.R.id.key_info_wait, 6);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_next, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUpdatekeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdatekeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observed fields, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, stands for a full refresh.
                mDirtyFlags = 0x1L;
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
        // No variable id is checked: every call returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared and nothing else is done, so after a pass hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
