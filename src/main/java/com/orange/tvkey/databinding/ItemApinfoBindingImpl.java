/*
 * Fills an access point row with the network name, shows one of two name labels, sets a signal
 * icon resource and shows a lock for protected networks. The setters mark bit 0x1 for the home
 * flag and 0x2 for the access point, notify listeners and queue a rebind. executeBindings reads
 * both values, derives the icon and lock only when an access point is present, and writes the
 * views chosen by the dirty masks. Bit 0x4 from invalidateAll matches both masks, so the first
 * pass writes everything.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.tvkey.extension.APInfoExtKt;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

import org.ocast.core.setting.APInfo;

public class ItemApinfoBindingImpl extends ItemApinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views without binding expressions need ids, so mapBindings fills only the 5 tagged
        // slots.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemApinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root layout 0, two name labels 1 and 2, lock 3 and rssi 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemApinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.lock.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rssi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used below, 0x5 and 0x6, so one value covers every view.
                mDirtyFlags = 0x4L;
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

    // variable ids: 58 isHomeSsid, 27 apInfo
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null for isHomeSsid throws NullPointerException when unboxed; a null apInfo is
        // accepted and shows an empty row.
        boolean variableSet = true;
        if (58 == variableId) {
            setIsHomeSsid((Boolean) variable);
        }
        else if (27 == variableId) {
            setApInfo((APInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHomeSsid(boolean isHomeSsid) {
        this.mIsHomeSsid = isHomeSsid;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x5, so toggling the flag changes label visibility without
            // rereading the access point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setApInfo(@Nullable APInfo apInfo) {
        this.mApInfo = apInfo;
        synchronized(this) {
            // Bit 0x2 only meets mask 0x6, which rewrites the text, icon and lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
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
            // Clearing under the lock lets a setter called during this pass schedule another one.
            mDirtyFlags = 0;
        }
        String apInfoSsid = null;
        APInfo apInfo = mApInfo;
        boolean notIsHomeSsid = false;
        boolean isHomeSsid = false;
        boolean apInfoNotNull = false;
        boolean apInfoPasswordProtected = false;
        int apInfoWifiIcon = 0;
        boolean apInfoNotNullPasswordProtected = false;

        isHomeSsid = mIsHomeSsid;
        if ((dirtyFlags & 0x5L) != 0) {
                // read !isHomeSsid
                notIsHomeSsid = !isHomeSsid;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (apInfo != null) {
                    // read apInfo.ssid
                    apInfoSsid = apInfo.getSsid();
                }
                apInfoNotNull = apInfo != null;

                if ((dirtyFlags & 0x6L) != 0) {
                    if(apInfoNotNull) {
                            // These local-only bits gate the icon and lock reads below, so the
                            // extension functions are only called with a non-null access point.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            // Neither bit is tested later, so a null access point leaves the icon
                            // at 0 and the lock flag false.
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read apInfo.wifiIcon
                apInfoWifiIcon = APInfoExtKt.getWifiIcon(apInfo);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                // read apInfo.passwordProtected
                apInfoPasswordProtected = APInfoExtKt.isPasswordProtected(apInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // without an access point there is no icon and no lock
                if (!apInfoNotNull) {
                    apInfoWifiIcon = 0;
                }
                if (apInfoNotNull) {
                    // Example: a protected network gives true here, while a null access point
                    // keeps the initial false.
                    apInfoNotNullPasswordProtected = apInfoPasswordProtected;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisibleGone(this.lock, apInfoNotNullPasswordProtected);
            TextViewBindingAdapter.setText(this.mboundView1, apInfoSsid);
            // Both labels get the same name; only their visibility, set below, differs.
            TextViewBindingAdapter.setText(this.mboundView2, apInfoSsid);
            // Example: with no access point the resource id passed here is 0.
            rssi.setImageResource(apInfoWifiIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: isHomeSsid true passes true for the first label and false for the second,
            // so exactly one of the pair gets true.
            ViewBindingAdapters.setVisibleGone(this.mboundView1, isHomeSsid);
            ViewBindingAdapters.setVisibleGone(this.mboundView2, notIsHomeSsid);
        }
    }
}
