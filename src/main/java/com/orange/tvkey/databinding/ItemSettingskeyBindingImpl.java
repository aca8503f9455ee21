/*
 * Binds a MergedKeyInfo and an ICastManager to a ConstraintLayout row that has an icon, a name and
 * a status text. The setters record one dirty bit each, notify listeners and request a rebind.
 * executeBindings reads and clears the bits under the object lock, then updates only the views
 * whose inputs changed. The name and the status text and color depend only on the key info, while
 * the icon is recomputed from both inputs. invalidateAll forces every view to update.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.data.MergedKeyInfo;
import com.orange.tvkey.ocast.ICastManager;

public class ItemSettingskeyBindingImpl extends ItemSettingskeyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSettingskeyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: index 0 is the root ConstraintLayout, index 1 is
        // imageview, index 2 is textviewName and index 3 is textviewStatus.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingskeyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to find each view during mapping.
        this.imageview.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewName.setTag(null);
        this.textviewStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which overlaps both the 0x5 and 0x7 masks. The next pass
                // therefore redraws the name, the status and the icon.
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
        // These ids match the ones that the setters below pass to notifyPropertyChanged.
        if (31 == variableId) {
            setMergedKeyInfo((MergedKeyInfo) variable);
        }
        else if (5 == variableId) {
            setOcastManager((ICastManager) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for ids that this layout does not bind.
            return variableSet;
    }

    @Override
    public void setMergedKeyInfo(@Nullable MergedKeyInfo MergedKeyInfo) {
        this.mMergedKeyInfo = MergedKeyInfo;
        synchronized(this) {
            // Set under the same lock that executeBindings holds while it takes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOcastManager(@Nullable ICastManager OcastManager) {
        this.mOcastManager = OcastManager;
        synchronized(this) {
            // Bit 0x2 on its own only reaches the 0x7 mask, so a new cast manager refreshes the
            // icon but not the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Taking and zeroing the flags as one locked step keeps a concurrent setter's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        MergedKeyInfo mergedKeyInfo = mMergedKeyInfo;
        int mergedKeyInfoStatusTextColor = 0;
        android.content.Context mergedKeyInfoStatusTextColorGetRoot = null;
        int mergedKeyInfoStatusTextResource = 0;
        java.lang.String mergedKeyInfoName = null;
        ICastManager ocastManager = mOcastManager;

        if ((dirtyFlags & 0x7L) != 0) {
                // When the key info is null or was not changed, the name stays null and the status
                // resource and color stay 0, and those defaults are what get applied below.
                if ((dirtyFlags & 0x5L) != 0 && mergedKeyInfo != null) {
                    // read mergedKeyInfo.getStatusTextResource()
                    mergedKeyInfoStatusTextResource = mergedKeyInfo.getStatusTextResource();
                    // read mergedKeyInfo.getStatusTextColor(getRoot().getContext())
                    mergedKeyInfoStatusTextColorGetRoot = getRoot().getContext();
                    // The color is resolved against the root view's context.
                    mergedKeyInfoStatusTextColor = mergedKeyInfo.getStatusTextColor(mergedKeyInfoStatusTextColorGetRoot);
                    // read mergedKeyInfo.getName()
                    mergedKeyInfoName = mergedKeyInfo.getName();
                }
        }
        // For example, calling setOcastManager alone gives flags 0x2, and 0x2 & 0x5 is 0, so the
        // name and status are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewName, mergedKeyInfoName);
            this.textviewStatus.setText(mergedKeyInfoStatusTextResource);
            this.textviewStatus.setTextColor(mergedKeyInfoStatusTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits. The adapter always receives the current key info,
            // even when it is null, together with the current cast manager.
            com.orange.tvkey.ui.common.binding.ImageViewBindingAdapters.setMergedKeyInfoIcon(this.imageview, mergedKeyInfo, ocastManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mergedKeyInfo
        flag 1 (0x2L): ocastManager
        flag 2 (0x4L): null
    flag mapping end*/
}
