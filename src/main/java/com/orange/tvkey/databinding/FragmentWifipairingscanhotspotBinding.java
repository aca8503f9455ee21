/*
 * Declares the binding for the Wi‑Fi pairing scan layout. It holds final references to five views
 * of that layout and four bindable values: a key type, a key count, and scan and connection flags.
 * A concrete subclass turns those values into view state. Every inflate overload ends in
 * DataBindingUtil.inflate with the same layout resource, and the bind overloads wrap an already
 * inflated view. Getters only read the protected fields, while the abstract setters are where the
 * subclass records a change and schedules a rebind.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.data.KeyTypeEnum;

public abstract class FragmentWifipairingscanhotspotBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout progressView;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout viewScanDevice;
    @NonNull
    public final RecyclerView wifiScanKeys;
    @NonNull
    public final SwipeRefreshLayout wifiScanSwipeRefresh;
    /**
     * Written only through setKeyType in the subclass; null until set, and a null value is
     * allowed.
     */
    @Bindable
    protected KeyTypeEnum mKeyType;
    /**
     * Stays 0 until a setter runs, and the subclass treats 0 as the no-keys case.
     */
    @Bindable
    protected int mNumberOfKeys;
    /**
     * False until set; drives the swipe-refresh spinner in the subclass.
     */
    @Bindable
    protected boolean mScanInProgress;
    @Bindable
    protected boolean mConnectionInProgress;

    /**
     * The view arguments are taken from the subclass's mapped binding array, so their order here
     * must match the slot order it casts. _localFieldCount is passed straight to ViewDataBinding.
     */
    protected FragmentWifipairingscanhotspotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout progressView, FrameLayout root, LinearLayout viewScanDevice, RecyclerView wifiScanKeys,
            SwipeRefreshLayout wifiScanSwipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.root = root;
        this.viewScanDevice = viewScanDevice;
        this.wifiScanKeys = wifiScanKeys;
        this.wifiScanSwipeRefresh = wifiScanSwipeRefresh;
    }

    public abstract void setKeyType(@Nullable KeyTypeEnum keyType);

    @Nullable
    public KeyTypeEnum getKeyType() {
        return mKeyType;
    }

    public abstract void setNumberOfKeys(int numberOfKeys);

    public int getNumberOfKeys() {
        return mNumberOfKeys;
    }

    public abstract void setScanInProgress(boolean scanInProgress);

    public boolean getScanInProgress() {
        return mScanInProgress;
    }

    public abstract void setConnectionInProgress(boolean connectionInProgress);

    public boolean getConnectionInProgress() {
        return mConnectionInProgress;
    }

    @NonNull
    public static FragmentWifipairingscanhotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes on whatever default component DataBindingUtil currently holds, so custom binding
        // adapters apply only if one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingscanhotspotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource fixes which concrete binding DataBindingUtil creates, so the generic
        // cast holds only while that layout maps to this type.
        return DataBindingUtil.<FragmentWifipairingscanhotspotBinding>inflate(inflater, R.layout.fragment_wifipairingscanhotspot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWifipairingscanhotspotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingscanhotspotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a container itself.
        return DataBindingUtil.<FragmentWifipairingscanhotspotBinding>inflate(inflater, R.layout.fragment_wifipairingscanhotspot, null, false, bindingComponent);
    }
    public static FragmentWifipairingscanhotspotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWifipairingscanhotspotBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected bind with this layout id; the cast assumes the view was
        // inflated from that layout.
        return (FragmentWifipairingscanhotspotBinding)bind(bindingComponent, view, R.layout.fragment_wifipairingscanhotspot);
    }
}
