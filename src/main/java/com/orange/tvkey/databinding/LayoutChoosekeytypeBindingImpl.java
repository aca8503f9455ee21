/*
 * Binds a layout that holds a title text view and two included key-type button layouts, and
 * exposes a visibility flag and a title. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits under the object lock
 * and pushes only the affected values to the views. The two child bindings are observed as local
 * fields 0 and 1. Invalidation, pending checks, the lifecycle owner and binding execution are all
 * passed on to them, so the whole subtree stays in step.
 */
package com.orange.tvkey.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class LayoutChoosekeytypeBindingImpl extends LayoutChoosekeytypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has four binding slots; the entry for the root (index 0) says the root
        // includes two copies of the button layout, stored in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_choosekeytypebutton", "layout_choosekeytypebutton"},
            new int[] {2, 3},
            new int[] {R.layout.layout_choosekeytypebutton,
                R.layout.layout_choosekeytypebutton});
        // No extra views are looked up by id alone; every slot is filled from tagged views and the
        // two includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutChoosekeytypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChoosekeytypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and matches the two cases in onFieldChange.
        // Slot 3 is passed before slot 2, so these arguments must follow the superclass
        // constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 2
            , (com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding) bindings[3]
            , (com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read, once the views are captured in fields.
        this.mboundView0.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is assigned rather than ORed because a full
                // pass already covers every finer bit.
                mDirtyFlags = 0x10L;
        }
        buttonV2.invalidateAll();
        buttonV1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here because executeBindings runs the
        // children too.
        if (buttonV2.hasPendingBindings()) {
            return true;
        }
        if (buttonV1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 56: visibleGone, 43: title
        if (56 == variableId) {
            setVisibleGone((Boolean) variable);
        }
        else if (43 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids report false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleGone(@Nullable Boolean VisibleGone) {
        this.mVisibleGone = VisibleGone;
        synchronized(this) {
            // 0x4 marks the visibility for recomputation; the property notification and the rebind
            // request run outside the lock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x8 marks only the title text for update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything they observe follows the same lifecycle as
        // this binding.
        buttonV2.setLifecycleOwner(lifecycleOwner);
        buttonV1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow registration order: 0 is buttonV1 and 1 is buttonV2, and any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonV1((com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding) object, fieldId);
            case 1 :
                return onChangeButtonV2((com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonV1(com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding ButtonV1, int fieldId) {
        // 0: any property changed
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // executeBindings never tests bit 0x1; the child is rebound through executeBindingsOn
            // in every pass anyway.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeButtonV2(com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBinding ButtonV2, int fieldId) {
        // 0: any property changed
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleGone = mVisibleGone;
        java.lang.String title = mTitle;
        boolean visible = false;
        boolean visibleGoneGetValue = false;
        boolean visibleGoneNotNull = false;

        // 0x14 combines the full-refresh bit (0x10) and the visibleGone-changed bit (0x4).
        if ((dirtyFlags & 0x14L) != 0) {
                // visibleGone != null
                visibleGoneNotNull = (visibleGone) != (null);
                if((dirtyFlags & 0x14L) != 0) {
                    if(visibleGoneNotNull) {
                            // 0x40 and 0x20 are branch bits for this pass only and record whether
                            // the value was present; they are never stored back into mDirtyFlags.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // Example: visibleGone = Boolean.FALSE sets 0x40 and unboxes to false, so visible
                // becomes false. visibleGone = null takes 0x20 and visible stays true.
                visibleGoneGetValue = ViewDataBinding.safeUnbox(visibleGone);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // visible = visibleGone != null ? visibleGone : true
                visible = ((visibleGoneNotNull) ? (visibleGoneGetValue) : (true));
        }
        // The key types never change, so they are pushed only on a full refresh; each setKeyType
        // call dirties the child, which then rebinds below.
        if (((dirtyFlags & 0x10L)) != 0) {
            this.buttonV1.setKeyType(com.orange.tvkey.data.KeyTypeEnum.V1);
            this.buttonV2.setKeyType(com.orange.tvkey.data.KeyTypeEnum.V2);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView0, visible);
        }
        // 0x18 means a full refresh or a title change; a null title is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview, title);
        }
        // The children run after this layout's values are set, so the key types assigned above
        // take effect in the same pass.
        executeBindingsOn(buttonV2);
        executeBindingsOn(buttonV1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
