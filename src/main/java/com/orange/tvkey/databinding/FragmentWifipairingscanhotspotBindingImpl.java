/*
 * Implements the scan screen binding by turning four values into view state: an icon chosen by key
 * type, visibility of a no-keys view, a progress overlay and the swipe-refresh spinner. Each
 * setter stores its value and sets one bit in mDirtyFlags under the object's lock. It then
 * notifies property listeners and asks for a rebind. executeBindings later takes and clears the
 * bits in one step and updates only the views whose inputs changed. Bit 0x10, set by invalidateAll
 * from the constructor, forces every view to be written on the first pass.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.data.KeyTypeEnum;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

public class FragmentWifipairingscanhotspotBindingImpl extends FragmentWifipairingscanhotspotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two ids here have no binding expressions, so they take fixed slots 5 and 6 after the
        // bound views, giving the 7-entry array used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scan_device, 5);
        sViewsWithIds.put(R.id.wifi_scan_keys, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public FragmentWifipairingscanhotspotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the views indexed by slot, 7 entries in
        // all (0 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWifipairingscanhotspotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields because none of the variables is an observable object;
        // slots 0, 1 and 4 are bound views and 5 and 6 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView2 = (LinearLayout) bindings[2];
        // The tags only let mapBindings find the bound views; they are cleared once the views are
        // captured.
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.progressView.setTag(null);
        this.root.setTag(null);
        this.wifiScanSwipeRefresh.setTag(null);
        // Tags the root view so a later bind on the same view can find this binding.
        setRootTag(root);
        // Queues the first full bind, so the views show the default values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x11,
                // 0x12, 0x18, 0x14), so per-variable bits are not needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a pass is pending, including the all-ones field value seen before
            // the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 47 keyType, 23 numberOfKeys, 18 scanInProgress, 53 connectionInProgress
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows nothing was set. A null for numberOfKeys or
        // either flag throws NullPointerException when unboxed, and a value of the wrong type
        // throws ClassCastException.
        boolean variableSet = true;
        if (47 == variableId) {
            setKeyType((KeyTypeEnum) variable);
        }
        else if (23 == variableId) {
            setNumberOfKeys((Integer) variable);
        }
        else if (18 == variableId) {
            setScanInProgress((Boolean) variable);
        }
        else if (53 == variableId) {
            setConnectionInProgress((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyType(@Nullable KeyTypeEnum keyType) {
        this.mKeyType = keyType;
        synchronized(this) {
            // Bit 0x1 only meets mask 0x11 in executeBindings, so changing the key type recomputes
            // and rewrites only the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setNumberOfKeys(int numberOfKeys) {
        this.mNumberOfKeys = numberOfKeys;
        synchronized(this) {
            // Bit 0x2 only meets mask 0x12, so a new count touches only the no-keys view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setScanInProgress(boolean scanInProgress) {
        this.mScanInProgress = scanInProgress;
        synchronized(this) {
            // Bit 0x4 only meets mask 0x14, so only the refresh spinner is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setConnectionInProgress(boolean connectionInProgress) {
        this.mConnectionInProgress = connectionInProgress;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18, so only the progress overlay is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no local field change ever schedules a rebind here; only the
        // setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable keyTypeV1AllKeyiconv1AllKeyiconv2 = null;
        KeyTypeEnum keyType = mKeyType;
        boolean keyTypeEqualsV1 = false;
        boolean numberOfKeysEqualsZero = false;
        int numberOfKeys = mNumberOfKeys;
        boolean scanInProgress = mScanInProgress;
        boolean connectionInProgress = mConnectionInProgress;

        if ((dirtyFlags & 0x11L) != 0) {
                // Example: a null keyType is not equal to V1, so it takes the same branch as any
                // other non‑V1 value.
                keyTypeEqualsV1 = keyType == KeyTypeEnum.V1;
            if((dirtyFlags & 0x11L) != 0) {
                if(keyTypeEqualsV1) {
                        // These bits exist only in the local copy and are not tested later; the
                        // icon below is chosen straight from keyTypeEqualsV1.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // V1 keys use their own icon, all other key types the V2 icon
                keyTypeV1AllKeyiconv1AllKeyiconv2 = keyTypeEqualsV1 ? getDrawableFromResource(mboundView3, R.drawable.all_keyiconv1) : getDrawableFromResource(mboundView3, R.drawable.all_keyiconv2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // the no-keys view is shown only when there are no keys
                numberOfKeysEqualsZero = numberOfKeys == 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: numberOfKeys 0 passes true and numberOfKeys 3 passes false for the no-keys
            // view.
            ViewBindingAdapters.setVisibleGone(this.mboundView2, numberOfKeysEqualsZero);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, keyTypeV1AllKeyiconv1AllKeyiconv2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only connectionInProgress decides the overlay; scanInProgress has no effect on it.
            ViewBindingAdapters.setVisibleGone(this.progressView, connectionInProgress);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The spinner follows scanInProgress on each rebind in which bit 0x4 or 0x10 is set.
            this.wifiScanSwipeRefresh.setRefreshing(scanInProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
