/*
 * Switches the add-key button between two looks based on one bindable boolean: the frame
 * background, the plus icon at the start of the text, and the text color. setImportant stores the
 * value, sets a dirty bit, notifies listeners and requests a rebind. executeBindings then takes
 * and clears the flags under the object lock. Because all three visual properties depend on the
 * same boolean, they are always recomputed and applied together, either when the flag changes or
 * after invalidateAll.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class LayoutAddkeybuttonBindingImpl extends LayoutAddkeybuttonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutAddkeybuttonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views. Index 0 is the root itself, which serves as
        // framelayoutButton, so no separate root view field is kept. Index 1 is textviewButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAddkeybuttonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate the views during mapping.
        this.framelayoutButton.setTag(null);
        this.textviewButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the next pass applies all three properties.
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
        if (30 == variableId) {
            // The value must be a non-null Boolean, because it is unboxed to call setImportant.
            setImportant((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than the one that setImportant notifies with.
            return variableSet;
    }

    @Override
    public void setImportant(boolean important) {
        this.mImportant = important;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            // The flags are read and reset in one locked step, so a setter that runs during
            // binding triggers another pass.
            mDirtyFlags = 0;
        }
        boolean important = mImportant;
        Drawable textviewButtonDrawableStart = null;
        Drawable framelayoutButtonBackground = null;
        int textviewButtonTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(important) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read important ? white plus : black plus
                textviewButtonDrawableStart = getDrawableFromResource(textviewButton, important ? R.drawable.addkeybutton_pluswhitewrapped : R.drawable.addkeybutton_plusblackwrapped);
                // read important ? important background : default background
                framelayoutButtonBackground = getDrawableFromResource(framelayoutButton, important ? R.drawable.addkeybutton_backgroundimportant : R.drawable.addkeybutton_background);
                // read important ? white : black
                textviewButtonTextColor = getColorFromResource(textviewButton, important ? R.color.white : R.color.black);
        }
        // Uses the same 0x3 mask as the computation above, so the views are only written in the
        // passes where the three values were actually resolved.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.framelayoutButton, framelayoutButtonBackground);
            TextViewBindingAdapter.setDrawableStart(this.textviewButton, textviewButtonDrawableStart);
            this.textviewButton.setTextColor(textviewButtonTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): important
        flag 1 (0x2L): null
        flag 2 (0x4L), 4 (0x10L), 6 (0x40L): !important
        flag 3 (0x8L), 5 (0x20L), 7 (0x80L): important
    flag mapping end*/
}
