/*
 * Binds the Wi-Fi pairing password screen. It holds six values: SSID, listener, error flag,
 * password validity, password and connection-in-progress. Five of them are forwarded to the
 * included password layout binding, and the sixth drives the progress view. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies observers and schedules a rebind. executeBindings
 * later takes and clears the bits under the lock and pushes only the values whose bits are set.
 * Bit 0x80, set by invalidateAll, is part of every mask, so a full invalidation rebinds
 * everything; changes in the included binding arrive as local field 0 and mark bit 0x1.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

/**
 * Wifi Pairing AP password Fragment View.
 **/

public class FragmentWifipairingappasswordBindingImpl extends FragmentWifipairingappasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: the root view in slot 0 contains an include of
        // layout_wifipassword, and that include's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_wifipassword"},
            new int[] {2},
            new int[] {R.layout.layout_wifipassword});
        sViewsWithIds = null;
    }
    /**
     * Pending-change bits: 0x1 included binding changed, 0x2 ssid, 0x4 listener, 0x8 showError,
     * 0x10 isPasswordValid, 0x20 password, 0x40 connectionInProgress, 0x80 full invalidation;
     * every read and write goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentWifipairingappasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a three-element array: slot 0 is the
        // root FrameLayout, slot 1 the progress FrameLayout and slot 2 the included password
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWifipairingappasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.orange.tvkey.databinding.LayoutWifipasswordBinding) bindings[2]
            );
        // The views' tags are cleared once mapBindings has placed them in their slots, and the
        // constructor ends with invalidateAll so the first pass pushes every value.
        this.progressView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: 0x80 alone is enough because every mask in
                // executeBindings includes it. The included binding is invalidated too, so its own
                // views refresh.
                mDirtyFlags = 0x80L;
        }
        viewWifiPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this binding has dirty bits or the included binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewWifiPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false. The boolean setters unbox their argument, so a null Boolean throws
        // NullPointerException.
        if (45 == variableId) {
            setSsid((String) variable);
        }
        else if (3 == variableId) {
            setListener((com.orange.tvkey.ui.common.listener.WifiPasswordListener) variable);
        }
        else if (8 == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setIsPasswordValid((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setConnectionInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSsid(@Nullable String Ssid) {
        this.mSsid = Ssid;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Every setter follows one order: store the field, mark its bit under the lock, notify
        // property observers, then schedule a rebind, so the bit is already set when
        // executeBindings runs.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.orange.tvkey.ui.common.listener.WifiPasswordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setShowError(boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsPasswordValid(boolean IsPasswordValid) {
        this.mIsPasswordValid = IsPasswordValid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setConnectionInProgress(boolean ConnectionInProgress) {
        this.mConnectionInProgress = ConnectionInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        viewWifiPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewWifiPassword((com.orange.tvkey.databinding.LayoutWifipasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewWifiPassword(com.orange.tvkey.databinding.LayoutWifipasswordBinding ViewWifiPassword, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a bit set by a setter after this
        // point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        com.orange.tvkey.ui.common.listener.WifiPasswordListener listener = mListener;
        boolean showError = mShowError;
        boolean isPasswordValid = mIsPasswordValid;
        java.lang.String password = mPassword;
        boolean connectionInProgress = mConnectionInProgress;
        long dirtyFlagsFlip1;
        // Each mask pairs one value's bit with 0x80. For example, after only setPassword,
        // dirtyFlags is 0x20: 0x20 & 0xa0 is nonzero, so the password is forwarded, while 0x20 &
        // 0x82 is zero, so the ssid is skipped.
        dirtyFlagsFlip1 = dirtyFlags & 0x82L;
        long dirtyFlagsFlip2;
        dirtyFlagsFlip2 = dirtyFlags & 0x84L;
        long dirtyFlagsFlip3;
        dirtyFlagsFlip3 = dirtyFlags & 0x88L;
        long dirtyFlagsFlip4;
        dirtyFlagsFlip4 = dirtyFlags & 0x90L;
        long dirtyFlagsFlip5;
        dirtyFlagsFlip5 = dirtyFlags & 0xa0L;

        // 0xc0 covers connectionInProgress (0x40) or full invalidation (0x80); the flag is passed
        // to ViewBindingAdapters.setVisibleGone for progressView.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapters.setVisibleGone(progressView, connectionInProgress);
        }
        if (dirtyFlagsFlip1 != 0) {
            viewWifiPassword.setSsid(ssid);
        }
        if (dirtyFlagsFlip5 != 0) {
            viewWifiPassword.setPassword(password);
        }
        if (dirtyFlagsFlip4 != 0) {
            viewWifiPassword.setIsPasswordValid(isPasswordValid);
        }
        if (dirtyFlagsFlip3 != 0) {
            viewWifiPassword.setShowError(showError);
        }
        if (dirtyFlagsFlip2 != 0) {
            viewWifiPassword.setListener(listener);
        }
        // The included binding's pending bindings run in this same pass, after the forwarded
        // values have been set on it.
        executeBindingsOn(viewWifiPassword);
    }
}
