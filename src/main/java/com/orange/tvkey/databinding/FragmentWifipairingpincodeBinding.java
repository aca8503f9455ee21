/*
 * Declares the pin-code screen binding for Wi-Fi pairing. It exposes the root FrameLayout and the
 * included pin-code layout binding, and keeps four bindable values (listener, pin code, validity
 * and error flag) with getters. Their setters are left to the implementing class. The static
 * inflate and bind methods create or attach an instance for the fragment_wifipairingpincode
 * layout; the overloads without a component fill in DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Wifi Pairing Pincode Fragment View.
 **/

public abstract class FragmentWifipairingpincodeBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.orange.tvkey.databinding.LayoutPincodeBinding viewPinCode;
    @NonNull
    public final android.widget.FrameLayout root;
    /**
     * This bindable state is read by the getters and written by the subclass setters, which also
     * mark it dirty.
     */
    @Bindable
    protected com.orange.tvkey.ui.common.listener.PinCodeListener mListener;
    @Bindable
    protected java.lang.String mPinCode;
    @Bindable
    protected boolean mIsPinCodeValid;
    @Bindable
    protected boolean mShowError;

    protected FragmentWifipairingpincodeBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.FrameLayout root
        , com.orange.tvkey.databinding.LayoutPincodeBinding viewPinCode
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.viewPinCode = viewPinCode;
        // Registers the included binding as contained, linking it to this binding as its child so
        // its rebind requests go through this one.
        setContainedBinding(this.viewPinCode);
    }
    /**
     * Implementations store the value and also mark it dirty and schedule a rebind; the matching
     * getter only returns the stored field.
     */
    public abstract void setListener(@Nullable com.orange.tvkey.ui.common.listener.PinCodeListener Listener);
    @Nullable
    public com.orange.tvkey.ui.common.listener.PinCodeListener getListener() {
        return mListener;
    }
    public abstract void setPinCode(@Nullable java.lang.String PinCode);
    @Nullable
    public java.lang.String getPinCode() {
        return mPinCode;
    }
    public abstract void setIsPinCodeValid(boolean IsPinCodeValid);
    public boolean getIsPinCodeValid() {
        return mIsPinCodeValid;
    }
    public abstract void setShowError(boolean ShowError);
    public boolean getShowError() {
        return mShowError;
    }
    @NonNull
    public static FragmentWifipairingpincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // still supplies layout parameters if it is not null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingpincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWifipairingpincodeBinding)android.databinding.DataBindingUtil.<FragmentWifipairingpincodeBinding>inflate(inflater, com.orange.tvkey.R.layout.fragment_wifipairingpincode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWifipairingpincodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingpincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is inflated detached and without parent layout
        // parameters.
        return (FragmentWifipairingpincodeBinding)android.databinding.DataBindingUtil.<FragmentWifipairingpincodeBinding>inflate(inflater, com.orange.tvkey.R.layout.fragment_wifipairingpincode, null, false, bindingComponent);
    }
    public static FragmentWifipairingpincodeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWifipairingpincodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an already inflated view instead of inflating one; the view is expected to come
        // from fragment_wifipairingpincode, the layout id passed here.
        return (FragmentWifipairingpincodeBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.fragment_wifipairingpincode);
    }

}
