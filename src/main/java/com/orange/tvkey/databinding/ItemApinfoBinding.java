/*
 * Declares the binding for one access point row: two image views for the lock and signal icons,
 * plus an access point value and a home-network flag that a subclass turns into view content. The
 * inflate overloads create the row from its layout resource, and bind wraps an existing view.
 * Getters read the protected fields; the abstract setters are where changes are recorded.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.orange.tvkey.R;

import org.ocast.core.setting.APInfo;

public abstract class ItemApinfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lock;
    @NonNull
    public final ImageView rssi;
    /**
     * Null until set; the subclass treats null as no access point and then shows no name, no icon
     * and no lock.
     */
    @Bindable
    protected APInfo mApInfo;
    /**
     * False until set; selects which of two name labels the subclass marks visible.
     */
    @Bindable
    protected boolean mIsHomeSsid;

    /**
     * The two image views are passed in the subclass's slot order, lock before rssi.
     */
    protected ItemApinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView lock, ImageView rssi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lock = lock;
        this.rssi = rssi;
    }

    public abstract void setApInfo(@Nullable APInfo apInfo);

    @Nullable
    public APInfo getApInfo() {
        return mApInfo;
    }

    public abstract void setIsHomeSsid(boolean isHomeSsid);

    public boolean getIsHomeSsid() {
        return mIsHomeSsid;
    }

    @NonNull
    public static ItemApinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemApinfoBinding>inflate(inflater, R.layout.item_apinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemApinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, leaving the row's placement to the caller.
        return DataBindingUtil.<ItemApinfoBinding>inflate(inflater, R.layout.item_apinfo, null, false, bindingComponent);
    }
    public static ItemApinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemApinfoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from the access point row layout.
        return (ItemApinfoBinding)bind(bindingComponent, view, R.layout.item_apinfo);
    }
}
