/*
 * Declares the PIN entry layout's binding: the PIN text, a validity flag, an error flag and a
 * listener, plus references to the cancel button, the OK button and the text field. Setters are
 * abstract, so a subclass decides how a new value reaches the views. The static inflate and bind
 * methods all resolve through DataBindingUtil with the layout_pincode layout, and use the default
 * component when none is given.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.listener.PinCodeListener;

public abstract class LayoutPincodeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mPinCode;

    @Bindable
    protected boolean mIsPinCodeValid;

    @Bindable
    protected boolean mShowError;

    @Bindable
    protected PinCodeListener mListener;

    // views
    @NonNull
    public final Button buttonPinCodeCancel;
    @NonNull
    public final Button buttonPinCodeOk;
    @NonNull
    public final TextInputEditText pinCodeEditText;

    /**
     * The view references come from the subclass after it has mapped the inflated tree;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected LayoutPincodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button buttonPinCodeCancel
        , Button buttonPinCodeOk
        , TextInputEditText pinCodeEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.buttonPinCodeCancel = buttonPinCodeCancel;
        this.buttonPinCodeOk = buttonPinCodeOk;
        this.pinCodeEditText = pinCodeEditText;
    }

    /**
     * Each implementation is expected to store the value and schedule a rebind rather than touch
     * views directly.
     */
    public abstract void setPinCode(@Nullable String PinCode);
    public abstract void setIsPinCodeValid(boolean IsPinCodeValid);
    public abstract void setShowError(boolean ShowError);
    public abstract void setListener(@Nullable PinCodeListener Listener);

    @Nullable
    public String getPinCode() {
        return mPinCode;
    }
    public boolean getIsPinCodeValid() {
        return mIsPinCodeValid;
    }
    public boolean getShowError() {
        return mShowError;
    }
    @Nullable
    public PinCodeListener getListener() {
        return mListener;
    }

    @NonNull
    public static LayoutPincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<LayoutPincodeBinding>inflate(inflater, R.layout.layout_pincode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPincodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutPincodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching.
        return android.databinding.DataBindingUtil.<LayoutPincodeBinding>inflate(inflater, R.layout.layout_pincode, null, false, bindingComponent);
    }
    public static LayoutPincodeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPincodeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an already inflated layout_pincode view; the cast fails if the view came from
        // another layout.
        return (LayoutPincodeBinding) bind(bindingComponent, view, R.layout.layout_pincode);
    }
}
