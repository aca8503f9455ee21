/*
 * Implements the key-type button binding, where the icon, the title and the background all follow
 * a single keyType value. setKeyType records the value and sets dirty bit 0x1. executeBindings
 * then asks the key type for its title and icon resource, and picks one of two background
 * drawables depending on whether the key type equals V1. Nothing observable is tracked, so every
 * update comes through the setter or invalidateAll.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class LayoutChoosekeytypebuttonBindingImpl extends LayoutChoosekeytypebuttonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;

    public LayoutChoosekeytypebuttonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the FrameLayout root, 1 the ConstraintLayout whose background changes,
        // 2 the title and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutChoosekeytypebuttonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh state, so the views are filled on the first pass even
        // before a key type is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings treats it the same as a key-type
                // change.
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
        // 47: keyType
        if (47 == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setKeyType((com.orange.tvkey.data.KeyTypeEnum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyType(@Nullable com.orange.tvkey.data.KeyTypeEnum KeyType) {
        this.mKeyType = KeyType;
        synchronized(this) {
            // 0x1 marks the key type as changed; notifying id 47 lets anything observing this
            // binding react.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setKeyType that runs during binding sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.orange.tvkey.data.KeyTypeEnum keyType = mKeyType;
        android.text.SpannableString keyTypeUiGetChooseKeyTypeButtonTitleThisMViewContextLOfString = null;
        boolean keyTypeV1 = false;
        int keyTypeUiGetIconResourceViewDrawableSrcIKeyType = 0;
        android.graphics.drawable.Drawable viewV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV2 = null;

        // 0x3 means the key type changed or a full refresh was requested; all three views derive
        // from keyType, so they update together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // keyType == V1
                    keyTypeV1 = (keyType) == (com.orange.tvkey.data.KeyTypeEnum.V1);
            if((dirtyFlags & 0x3L) != 0) {
                if(keyTypeV1) {
                        // 0x8 and 0x4 record the V1 or not-V1 branch for this pass only.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // With a null key type the title stays null and the icon id stays 0, and because
                // keyTypeV1 is false the V2 background is used.
                if (keyType != null) {
                    // keyType.getChooseKeyTypeButtonTitle(getRoot().getContext())
                    keyTypeUiGetChooseKeyTypeButtonTitleThisMViewContextLOfString = keyType.getChooseKeyTypeButtonTitle(getRoot().getContext());
                    // keyType.getIconResource()
                    keyTypeUiGetIconResourceViewDrawableSrcIKeyType = keyType.getIconResource();
                }
                // keyTypeV1 ? @drawable/choosekeytypebutton_backgroundv1 : @drawable/choosekeytypebutton_backgroundv2
                viewV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV2 = getDrawableFromResource(mboundView1, ((keyTypeV1) ? (R.drawable.choosekeytypebutton_backgroundv1) : (R.drawable.choosekeytypebutton_backgroundv2)));
        }
        // Example: keyType == V1 gives V1's icon, V1's title and choosekeytypebutton_backgroundv1;
        // V2 and null both get choosekeytypebutton_backgroundv2.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageview.setImageResource(keyTypeUiGetIconResourceViewDrawableSrcIKeyType);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV1MboundView1AndroidDrawableChoosekeytypebutton_backgroundV2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textview, keyTypeUiGetChooseKeyTypeButtonTitleThisMViewContextLOfString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
