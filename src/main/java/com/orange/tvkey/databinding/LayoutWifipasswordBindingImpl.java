/*
 * Implements the Wi-Fi password binding by recording which variables changed as bits in a dirty
 * mask, then applying only the matching view updates on the next rebind. Each setter stores its
 * value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask and pushes text, the error state, the enabled
 * state, click handlers and a text watcher onto the views. Edits in the password field flow back
 * into mPassword through an inverse listener. Clicks on the two buttons come back through
 * _internalCallbackOnClick, which forwards them to the listener if one is set.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

/**
 * Acts as the click callback target itself, so both button handlers share one dispatch method.
 */
public class LayoutWifipasswordBindingImpl extends LayoutWifipasswordBinding implements com.orange.tvkey.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only wifi_enter_password is looked up by id, into slot 6 of the seven-slot array built in
     * the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wifi_enter_password, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The input layout wrapping the password field; the bad-password error is shown here.
     */
    @NonNull
    private final android.support.design.widget.TextInputLayout mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 dispatches as source 1 (cancel) and mCallback2 as source 2 (OK); both are built
     * once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Carries changes from the edit text into mPassword: each change calls setPassword, which
     * marks the password bit and queues a rebind that writes the text back into the field.
     */
    private android.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mPassword: push the edited text back into the password variable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            LayoutWifipasswordBindingImpl.this.setPassword(callbackArg_0);
        }
    };
    // listeners
    private OnTextChangedImpl mListenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * mapBindings collects seven views from the root, in the slot order the private constructor
     * expects.
     */
    public LayoutWifipasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed: 0 root LinearLayout, 1 title text, 2 input layout, 3 edit text, 4
     * cancel, 5 OK, 6 the id-mapped prompt text. The 0 passed up means no observable fields are
     * tracked, which is why onFieldChange always returns false.
     */
    private LayoutWifipasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on every view taken from a slot except slot 6, which was found by id.
        this.buttonPasswordCancel.setTag(null);
        this.buttonPasswordOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.passwordEditText.setTag(null);
        this.wifiInfoBssidPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.orange.tvkey.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.orange.tvkey.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with the full-rebind bit, so the first
        // executeBindings sets every view, click handlers included.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone forces every branch in executeBindings, since every mask tested there
     * includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call until executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; each id matches the one that setter passes
     * to notifyPropertyChanged. An unknown id returns false and changes nothing. A value of the
     * wrong type throws on the cast, and null for either boolean throws when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setSsid((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setListener((com.orange.tvkey.ui.common.listener.WifiPasswordListener) variable);
        }
        else if (8 == variableId) {
            setShowError((boolean) variable);
        }
        else if (34 == variableId) {
            setIsPasswordValid((boolean) variable);
        }
        else if (7 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify,
     * then request a rebind, so the rebind reads the new value. For example, setSsid sets bit 0x1,
     * which redraws both the title and the error message.
     */
    public void setSsid(@Nullable java.lang.String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setListener(@Nullable com.orange.tvkey.ui.common.listener.WifiPasswordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 rebuilds the error message and reapplies the error, but leaves the title alone.
     */
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setIsPasswordValid(boolean IsPasswordValid) {
        this.mIsPasswordValid = IsPasswordValid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        java.lang.String errorSsidMessage = null;
        java.lang.String dialogWifiPasswordTitle = null;
        com.orange.tvkey.ui.common.listener.WifiPasswordListener listener = mListener;
        boolean showError = mShowError;
        boolean isPasswordValid = mIsPasswordValid;
        java.lang.String password = mPassword;
        com.orange.tvkey.databinding.LayoutWifipasswordBindingImpl.OnTextChangedImpl listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Each mask combines variable bits with 0x20. The error message depends on ssid but is
        // rebuilt when showError alone changes (0x4), because setError takes both. With dirty 0x04
        // the outer test passes, the inner 0x21 test fails, and the title stays null and is not
        // applied.
        if ((dirtyFlags & 0x25L) != 0) {
                // read @string/dialog_wifi_error_bad_password
                errorSsidMessage = mboundView2.getResources().getString(R.string.dialog_wifi_error_bad_password, ssid);
                if ((dirtyFlags & 0x21L) != 0) {
                    // read @string/dialog_wifi_password_title
                    dialogWifiPasswordTitle = wifiInfoBssidPassword.getResources().getString(R.string.dialog_wifi_password_title, ssid);
                }
        }
        // A single OnTextChangedImpl is created once and reused, with its listener swapped on each
        // rebind. A null listener leaves the local null, so the watcher is installed without an
        // onTextChanged handler.
        if ((dirtyFlags & 0x22L) != 0) {
                // variable binding
                if (listener != null) {
                    // read mListener::onWifiPasswordChanged, reusing the cached handler
                    listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mListenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    if ((listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged) == (null)) {
                        listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                        mListenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    }
                    listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(listener);
                }
        }
        // Click handlers never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonPasswordCancel.setOnClickListener(mCallback1);
            this.buttonPasswordOk.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonPasswordOk.setEnabled(isPasswordValid);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.orange.tvkey.ui.common.binding.TextInputLayoutBindingAdapters.setError(this.mboundView2, showError, errorSsidMessage);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, password);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs on a listener change or a full rebind; the inverse listener is always passed
            // along with the text-changed handler.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (com.orange.tvkey.databinding.LayoutWifipasswordBindingImpl.OnTextChangedImpl)listenerOnWifiPasswordChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiInfoBssidPassword, dialogWifiPasswordTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mListener
        com.orange.tvkey.ui.common.listener.WifiPasswordListener mListener = this.mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;
        // mPassword
        java.lang.String mPassword = this.mPassword;

        // Source 2 is the OK button and sends the current password for validation; source 1 is
        // cancel. With no listener set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // callback: listener.onWifiPasswordValidation(mPassword)
                mListenerJavaLangObjectNull = (mListener) != (null);
                if (mListenerJavaLangObjectNull) {
                    mListener.onWifiPasswordValidation(mPassword);
                }
                break;
            }
            case 1: {
                // callback: listener.onWifiPasswordCancel()
                mListenerJavaLangObjectNull = (mListener) != (null);
                if (mListenerJavaLangObjectNull) {
                    mListener.onWifiPasswordCancel();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.orange.tvkey.ui.common.listener.WifiPasswordListener value;
        /**
         * Returns null when given null, so no handler is installed that would call through a null
         * value.
         */
        public OnTextChangedImpl setValue(com.orange.tvkey.ui.common.listener.WifiPasswordListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onWifiPasswordChanged(s, start, before,count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssid
        flag 1 (0x2L): listener
        flag 2 (0x4L): showError
        flag 3 (0x8L): isPasswordValid
        flag 4 (0x10L): password
        flag 5 (0x20L): null
    flag mapping end*/
}
