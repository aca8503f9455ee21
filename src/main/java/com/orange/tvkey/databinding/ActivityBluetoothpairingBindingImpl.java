/*
 * Implements the bluetoothpairing binding by turning five boolean flags into the visibility of
 * five layouts. The constructor maps twenty-four views, gives twenty-one to the parent and keeps
 * three unnamed LinearLayouts, then queues a full pass. Each setter stores its value, ORs in its
 * own dirty bit, notifies property listeners and requests a rebind. executeBindings then takes and
 * clears the mask and calls ViewBindingAdapters.setVisibleGone only for views whose flag bit or
 * the invalidate bit 0x20 is set.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.lacletv.R;

public class ActivityBluetoothpairingBindingImpl extends ActivityBluetoothpairingBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 23 are found by id, and slots 0 to 5 are the views whose tags the constructor
        // clears. The super call's casts must follow both numberings; for example, slot 10 is cast
        // to TextInputEditText for password.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(com.orange.tvkey.R.id.wifi_info_bssid_password, 7);
        sViewsWithIds.put(com.orange.tvkey.R.id.wifi_error, 8);
        sViewsWithIds.put(com.orange.tvkey.R.id.wifi_enter_password, 9);
        sViewsWithIds.put(com.orange.tvkey.R.id.password, 10);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_password_cancel, 11);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_password_ok, 12);
        sViewsWithIds.put(com.orange.tvkey.R.id.pin_code_error, 13);
        sViewsWithIds.put(com.orange.tvkey.R.id.pin_code, 14);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_pin_code_cancel, 15);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_pin_code_ok, 16);
        sViewsWithIds.put(com.orange.tvkey.R.id.swipe_refresh_aplist, 17);
        sViewsWithIds.put(com.orange.tvkey.R.id.recyclerview_aplist, 18);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_refresh_aplist, 19);
        sViewsWithIds.put(com.orange.tvkey.R.id.swipe_refresh_btlist, 20);
        sViewsWithIds.put(com.orange.tvkey.R.id.recyclerview_btlist, 21);
        sViewsWithIds.put(com.orange.tvkey.R.id.button_refresh_btlist, 22);
        sViewsWithIds.put(com.orange.tvkey.R.id.wait_text, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ActivityBluetoothpairingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothpairingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[19]
            , (Button) bindings[22]
            , (TextInputEditText) bindings[10]
            , (TextInputEditText) bindings[14]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[21]
            , (SwipeRefreshLayout) bindings[17]
            , (SwipeRefreshLayout) bindings[20]
            , (Toolbar) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
        );
        // mboundView0 is the root. mboundView1 and mboundView2 have no field in the parent, but
        // they are driven by showpwd and showpin.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // viewAp, viewBt and viewWait come from slots 3 to 5. Their tags are cleared here because
        // the parent constructor only stored the references.
        this.viewAp.setTag(null);
        this.viewBt.setTag(null);
        this.viewWait.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, since a pass reads the views and flags set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, and every mask tested in executeBindings includes it, so a single
                // pass after this call refreshes all five views.
                mDirtyFlags = 0x20L;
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
        // A null value for any of the five ids throws NullPointerException on unboxing. Any other
        // id returns false and stores nothing.
        boolean variableSet = true;
        // variable ids: 29 showwait, 37 showpin, 17 showbt, 10 showpwd, 40 showap
        if (29 == variableId) {
            setShowwait((Boolean) variable);
        }
        else if (37 == variableId) {
            setShowpin((Boolean) variable);
        }
        else if (17 == variableId) {
            setShowbt((Boolean) variable);
        }
        else if (10 == variableId) {
            setShowpwd((Boolean) variable);
        }
        else if (40 == variableId) {
            setShowap((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowwait(boolean Showwait) {
        this.mShowwait = Showwait;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of showwait with id 29, the same id setVariable routes to this
        // setter. The view itself changes only when the requested pass runs.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setShowpin(boolean Showpin) {
        this.mShowpin = Showpin;
        synchronized(this) {
            // Each setter owns one bit: showwait 0x1, showpin 0x2, showbt 0x4, showpwd 0x8, showap
            // 0x10. Sharing a bit would make one flag's change reapply another flag's view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setShowbt(boolean Showbt) {
        this.mShowbt = Showbt;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setShowpwd(boolean Showpwd) {
        this.mShowpwd = Showpwd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setShowap(boolean Showap) {
        this.mShowap = Showap;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final boolean showwait = mShowwait;
        final boolean showpin = mShowpin;
        final boolean showbt = mShowbt;
        final boolean showpwd = mShowpwd;
        final boolean showap = mShowap;

        // 0x28 is the showpwd bit 0x8 plus the invalidate bit 0x20. For example, after
        // setShowpwd(true) alone, dirtyFlags is 0x8, only this test passes, and only mboundView1
        // is updated.
        if ((dirtyFlags & 0x28L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView1, showpwd);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView2, showpin);
        }
        // Setting two flags before a pass, such as showap and showbt, leaves dirtyFlags at 0x14.
        // That satisfies this test through 0x10 and the next through 0x04 in one pass.
        if ((dirtyFlags & 0x30L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.viewAp, showap);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.viewBt, showbt);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.viewWait, showwait);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so there is never a field change to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showwait
        flag 1 (0x2L): showpin
        flag 2 (0x4L): showbt
        flag 3 (0x8L): showpwd
        flag 4 (0x10L): showap
        flag 5 (0x20L): null
    flag mapping end*/
}
