/*
 * Binds the empty-settings layout: it takes a root ConstraintLayout, an included add-key button
 * layout, two text views and an image view out of the inflated view tree. The constructor builds
 * the view array with mapBindings from the static include and id tables, hands the typed pieces to
 * the parent class, and calls invalidateAll so a first pass runs. Each pass copies and clears
 * mDirtyFlags under the lock, sets the button's important value to true when bit 0x2 is set, then
 * runs the button's own pending bindings. Pending state, lifecycle owner and invalidation are all
 * passed on to the included button.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutSettingsemptyBindingImpl extends LayoutSettingsemptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // An array size of 5 covers slots 0 to 4: the include sits at slot 1 inside the view at
        // slot 0, and the id table fills slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_addkeybutton"},
            new int[] {1},
            new int[] {com.orange.tvkey.R.layout.layout_addkeybutton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.textview_title, 2);
        sViewsWithIds.put(com.orange.lacletv.R.id.textview_subtitle, 3);
        sViewsWithIds.put(com.orange.tvkey.R.id.imageview, 4);
    }

    public LayoutSettingsemptyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSettingsemptyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single onFieldChange case
        // for the included button.
        super(bindingComponent, root, 1
            , (com.orange.tvkey.databinding.LayoutAddkeybuttonBinding) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so any pending 0x1 is cleared and
                // only the full-refresh bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        button.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still counts as pending when the included button has unapplied changes, even
        // if this binding's own flags are clear.
        if (button.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        button.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButton((com.orange.tvkey.databinding.LayoutAddkeybuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButton(com.orange.tvkey.databinding.LayoutAddkeybuttonBinding Button, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1, and returning true reports the change.
                        // executeBindings never tests 0x1, so the only effect is that
                        // hasPendingBindings returns true until the next pass.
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
            // Because the flags are copied and zeroed under the lock, a flag that another thread
            // sets after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // For example, after invalidateAll dirtyFlags is 0x2, so the button gets true.
                    // A button-only change (0x1) masks to 0 and skips this line.
                    button.setImportant(true);
        }
        // This runs after the value is set, so the button applies the new state in the same pass.
        executeBindingsOn(button);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables: any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): button
        flag 1 (0x2L): null
    flag mapping end*/
}
