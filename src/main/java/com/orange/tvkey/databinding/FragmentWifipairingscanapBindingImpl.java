/*
 * Implements the access-point list binding. The network count decides whether an inner
 * LinearLayout is shown, and the scan flag drives the refresh button's enabled state and the
 * swipe-refresh spinner. Setters store the value, set a bit in mDirtyFlags, notify observers and
 * schedule a rebind. executeBindings reads and clears the bits and recomputes only what depends on
 * changed values, with bit 0x4 from invalidateAll forcing everything.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

/**
 * Wifi Pairing Device list Fragment View.
 **/

public class FragmentWifipairingscanapBindingImpl extends FragmentWifipairingscanapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The RecyclerView is found by its id and placed in slot 4; it is the one mapped view
        // whose tag the constructor does not clear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.tvkey.R.id.recyclerview_aps, 4);
    }
    /**
     * Bits: 0x1 numberOfNetworks, 0x2 scanInProgress, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentWifipairingscanapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWifipairingscanapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.buttonRefreshAplist.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshAplist.setTag(null);
        this.viewScanDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The setters unbox the Integer and the Boolean, so a null value throws
        // NullPointerException.
        if (20 == variableId) {
            setNumberOfNetworks((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setScanInProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumberOfNetworks(int NumberOfNetworks) {
        this.mNumberOfNetworks = NumberOfNetworks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setScanInProgress(boolean ScanInProgress) {
        this.mScanInProgress = ScanInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        int numberOfNetworks = mNumberOfNetworks;
        boolean scanInProgress = mScanInProgress;
        long dirtyFlagsFlip0;
        dirtyFlagsFlip0 = dirtyFlags & 0x5L;
        boolean showNoNetworksBanners = false;
        boolean disableButton = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // For example, setNumberOfNetworks(0) leaves dirtyFlags at 0x1: 0x1 & 0x5 is nonzero,
            // so the value becomes true and mboundView2 is passed true, while 0x1 & 0x6 is zero,
            // so the button and spinner are left as they are.
            showNoNetworksBanners = numberOfNetworks == 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // disableButton is true when no scan runs and is passed to setEnabled, so the button
            // is enabled only while idle.
            disableButton = !scanInProgress;
        }

            if ((dirtyFlags & 0x6L) != 0) {
                this.buttonRefreshAplist.setEnabled(disableButton);
                // The swipe spinner is shown exactly while a scan is in progress.
                this.swipeRefreshAplist.setRefreshing(scanInProgress);
            }
        if (dirtyFlagsFlip0 != 0) {
            ViewBindingAdapters.setVisibleGone(this.mboundView2, showNoNetworksBanners);
        }
    }
}
