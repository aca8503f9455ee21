/*
 * Fills the setup-complete screen from three values. The subtitle is formatted from keyName and
 * ssid, and the image comes from the key type. Each setter stores its value, sets one dirty bit
 * and asks for a rebind; executeBindings then recomputes only the outputs whose inputs changed.
 * There are no includes or observed fields, so invalidateAll and hasPendingBindings deal only with
 * this binding's own bits.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.lacletv.R;
import com.orange.tvkey.data.KeyTypeEnum;

public class FragmentSetupcompleteconnectedBindingImpl extends FragmentSetupcompleteconnectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and button carry ids but no expressions, so they land in slots 3 and 4. The
        // subtitle and the image are found by binding tag and go into slots 1 and 2.
        sViewsWithIds.put(R.id.textview_title, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSetupcompleteconnectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSetupcompleteconnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the mapping tags on the views that carry expressions.
        this.imageview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so a full invalidation recomputes
                // both the subtitle and the image.
                mDirtyFlags = 0x8L;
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
        // 45, 52 and 47 match the ids each setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException.
        if (45 == variableId) {
            setSsid((String) variable);
        }
        else if (52 == variableId) {
            setKeyName((String) variable);
        }
        else if (47 == variableId) {
            setKeyType((KeyTypeEnum) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setKeyName(@Nullable String KeyName) {
        this.mKeyName = KeyName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setKeyType(@Nullable KeyTypeEnum KeyType) {
        this.mKeyType = KeyType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so nothing reported from
        // outside sets a bit here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ssid = mSsid;
        java.lang.String keyName = mKeyName;
        KeyTypeEnum keyType = mKeyType;
        java.lang.String subtitle = null;
        int imageResource = 0;

        // 0xb covers ssid, keyName and full invalidation. getString formats keyName and then ssid
        // into the resource's placeholders, and passes null values to the formatter unchanged.
        if ((dirtyFlags & 0xbL) != 0) {
            subtitle = textviewSubtitle.getResources().getString(com.orange.tvkey.R.string.setup_complete_connected_subtitle, keyName, ssid);
        }
        // 0xc covers keyType and full invalidation. When keyType is null,
        // getSetupCompleteImageResource is not called and the resource stays 0.
        if ((dirtyFlags & 0xcL) != 0 && keyType != null) {
            imageResource = keyType.getSetupCompleteImageResource();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs even when keyType is null, in which case it passes 0.
            this.imageview.setImageResource(imageResource);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Sets the text only when the subtitle was recomputed, so an unchanged subtitle is not
            // written again.
            TextViewBindingAdapter.setText(this.textviewSubtitle, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ssid
        flag 1 (0x2L): keyName
        flag 2 (0x4L): keyType
        flag 3 (0x8L): null
    flag mapping end*/
}
