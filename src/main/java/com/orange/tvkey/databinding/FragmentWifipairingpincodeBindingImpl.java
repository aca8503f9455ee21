/*
 * Implements the pin-code binding by forwarding the listener, pin code, validity and error flag to
 * the included pin-code layout binding. Each setter stores its value, sets a bit in mDirtyFlags,
 * notifies observers and schedules a rebind. executeBindings takes and clears the bits under the
 * lock, forwards only the values whose own bit or the full-invalidation bit 0x20 is set, then runs
 * the included binding's pending work. The included binding is observed as local field 0, whose
 * changes set bit 0x1.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Wifi Pairing Pincode Fragment View.
 **/

public class FragmentWifipairingpincodeBindingImpl extends FragmentWifipairingpincodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: the root at slot 0 contains the layout_pincode include, whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_pincode"},
            new int[] {1},
            new int[] {com.orange.tvkey.R.layout.layout_pincode});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 included binding changed, 0x2 listener, 0x4 pinCode, 0x8 isPinCodeValid, 0x10
     * showError, 0x20 full invalidation; the field starts with all bits set until the
     * constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;

    public FragmentWifipairingpincodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array: the root FrameLayout in slot 0 and the included
        // pin-code binding in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWifipairingpincodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.orange.tvkey.databinding.LayoutPincodeBinding) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every forward, since each mask in executeBindings contains
                // it; the included binding is invalidated as well.
                mDirtyFlags = 0x20L;
        }
        viewPinCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while this binding has dirty bits or the included binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPinCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids mirror those each setter passes to notifyPropertyChanged, and unknown ids return
        // false. Both boolean setters unbox their argument, so a null Boolean throws
        // NullPointerException.
        if (3 == variableId) {
            setListener((com.orange.tvkey.ui.common.listener.PinCodeListener) variable);
        }
        else if (36 == variableId) {
            setPinCode((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setIsPinCodeValid((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.orange.tvkey.ui.common.listener.PinCodeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified before the rebind is scheduled, and the dirty bit is already set
        // by then.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPinCode(@Nullable String PinCode) {
        this.mPinCode = PinCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsPinCodeValid(boolean IsPinCodeValid) {
        this.mIsPinCodeValid = IsPinCodeValid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        viewPinCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPinCode((com.orange.tvkey.databinding.LayoutPincodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewPinCode(com.orange.tvkey.databinding.LayoutPincodeBinding ViewPinCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only field id 0 sets 0x1 and reports a change; other ids leave the flags as
                    // they are and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and reset under the lock, so bits set by a setter after
            // this point belong to the next pass.
            mDirtyFlags = 0;
        }
        com.orange.tvkey.ui.common.listener.PinCodeListener listener = mListener;
        java.lang.String pinCode = mPinCode;
        boolean isPinCodeValid = mIsPinCodeValid;
        boolean showError = mShowError;
        long dirtyFlagsFlip1;
        // For example, after setShowError alone, dirtyFlags is 0x10: 0x10 & 0x30 is nonzero, so
        // the error flag is forwarded, while masks 0x22, 0x24 and 0x28 all give zero and the other
        // three values are skipped.
        dirtyFlagsFlip1 = dirtyFlags & 0x22L;
        long dirtyFlagsFlip2;
        dirtyFlagsFlip2 = dirtyFlags & 0x24L;
        long dirtyFlagsFlip3;
        dirtyFlagsFlip3 = dirtyFlags & 0x28L;
        long dirtyFlagsFlip4;
        dirtyFlagsFlip4 = dirtyFlags & 0x30L;
        if (dirtyFlagsFlip2 != 0) {
            viewPinCode.setPinCode(pinCode);
        }
        if (dirtyFlagsFlip3 != 0) {
            viewPinCode.setIsPinCodeValid(isPinCodeValid);
        }
        if (dirtyFlagsFlip4 != 0) {
            viewPinCode.setShowError(showError);
        }
        if (dirtyFlagsFlip1 != 0) {
            viewPinCode.setListener(listener);
        }
        // Flushes the included binding in this pass so the values just forwarded reach its views.
        executeBindingsOn(viewPinCode);
    }
}
