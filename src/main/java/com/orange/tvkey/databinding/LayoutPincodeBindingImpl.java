/*
 * Drives a PIN entry form. The text field shows the PIN, the OK button's enabled state follows the
 * validity flag, the input layout shows an error, and clicks and text edits go to the listener.
 * Binding is two-way: an inverse listener copies each edit back through setPinCode, which marks
 * bit 0x2 and requests a rebind. Dirty bits are 0x1 listener, 0x2 PIN, 0x4 validity, 0x8 error and
 * 0x10 full invalidation. executeBindings applies them to the views. Button clicks arrive through
 * two numbered callbacks routed to _internalCallbackOnClick.
 */
package com.orange.tvkey.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.listener.PinCodeListener;

public class LayoutPincodeBindingImpl extends LayoutPincodeBinding implements com.orange.tvkey.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view has an expression or tag, so none are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextInputLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Cached text watcher, created on first use and pointed at each new listener so no new
     * instance is made per rebind.
     */
    private  com.orange.tvkey.databinding.LayoutPincodeBindingImpl.OnTextChangedImpl mListenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener pinCodeEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pinCode: copies the edited text back into the binding
            java.lang.String listenerPinCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(pinCodeEditText);
            LayoutPincodeBindingImpl.this.setPinCode(listenerPinCode);
        }
    };

    public LayoutPincodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root layout, 1 input layout, 2 text field, 3 cancel button and 4 OK
        // button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPincodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (TextInputEditText) bindings[2]
            );
        this.buttonPinCodeCancel.setTag(null);
        this.buttonPinCodeOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pinCodeEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.orange.tvkey.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.orange.tvkey.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this refreshes all views and
                // sets the click listeners.
                mDirtyFlags = 0x10L;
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
            // Returns false for unknown ids; the boolean casts unbox the argument.
            if (3 == variableId) {
                setListener((com.orange.tvkey.ui.common.listener.PinCodeListener) variable);
            }
            else if (36 == variableId) {
                setPinCode((java.lang.String) variable);
            }
            else if (33 == variableId) {
                setIsPinCodeValid((boolean) variable);
            }
            else if (8 == variableId) {
                setShowError((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.orange.tvkey.ui.common.listener.PinCodeListener Listener) {
        // Bit 0x1 re-points the text watcher (mask 0x11); clicks read mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPinCode(@Nullable String PinCode) {
        // Bit 0x2 rewrites the field text (mask 0x12).
        this.mPinCode = PinCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsPinCodeValid(boolean IsPinCodeValid) {
        // Bit 0x4 only toggles the OK button (mask 0x14).
        this.mIsPinCodeValid = IsPinCodeValid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        // Bit 0x8 only updates the input layout's error (mask 0x18).
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps setter calls made during the pass, such as
            // those from the inverse listener, for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.tvkey.ui.common.listener.PinCodeListener listener = mListener;
        java.lang.String pinCode = mPinCode;
        boolean isPinCodeValid = mIsPinCodeValid;
        boolean showError = mShowError;
        com.orange.tvkey.databinding.LayoutPincodeBindingImpl.OnTextChangedImpl listenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String stringPinCodeBadCode = null;

        // A null listener leaves the watcher local null, so no text-change forwarder is installed.
        if ((dirtyFlags & 0x11L) != 0) {
                if (listener != null) {
                    // read (listener::onPinCodeChanged), reusing the cached watcher
                    listenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mListenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mListenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.orange.tvkey.databinding.LayoutPincodeBindingImpl.OnTextChangedImpl()) : mListenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(listener);
                }
        }
        // The error message is loaded on every error-flag change and passed along whether or not
        // the flag is set.
        if ((dirtyFlags & 0x18L) != 0) {
                // read @string/bt_pair_enter_pin_error_bad_code
                stringPinCodeBadCode = mboundView1.getResources().getString(R.string.bt_pair_enter_pin_error_bad_code);
        }
        // Click listeners are set only on full invalidation; they read mListener when clicked, so
        // a listener change needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonPinCodeCancel.setOnClickListener(mCallback5);
            this.buttonPinCodeOk.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.buttonPinCodeOk.setEnabled(isPinCodeValid);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes both the flag and the message; deciding whether to show it is left to the
            // adapter.
            com.orange.tvkey.ui.common.binding.TextInputLayoutBindingAdapters.setError(this.mboundView1, showError, stringPinCodeBadCode);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pinCodeEditText, pinCode);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // No before-change or after-change callbacks; the inverse listener is passed every
            // time so the two-way PIN sync stays in place.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinCodeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, listenerOnPinCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeEditTextandroidTextAttrChanged);
        }
    }
    // callback impls
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private PinCodeListener value;
        public OnTextChangedImpl setValue(PinCodeListener value) {
            this.value = value;
            // Returns null when given null, so executeBindings passes no forwarder instead of one
            // with no target.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onPinCodeChanged(s, start, before, count); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields into locals once, so the null check and the call see the same
        // listener.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.common.listener.PinCodeListener listener = mListener;
                // pinCode
                java.lang.String listenerPinCode = mPinCode;
                if ((listener) != (null)) {
                    // OK sends the PIN held in the binding, which the inverse listener keeps in
                    // step with the field.
                    listener.onPinCodeValidation(listenerPinCode);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.common.listener.PinCodeListener listener = mListener;
                if ((listener) != (null)) {
                    listener.onPinCodeCancel();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
