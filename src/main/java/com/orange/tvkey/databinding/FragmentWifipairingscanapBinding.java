/*
 * Declares the binding for the Wi-Fi pairing access-point list screen. It exposes the refresh
 * button, the RecyclerView, the SwipeRefreshLayout and the root LinearLayout, and holds two
 * bindable values: the number of networks and whether a scan is running. Setters are abstract; the
 * subclass turns them into view updates. The static inflate and bind methods create or attach
 * instances for the fragment_wifipairingscanap layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Wifi Pairing Device list Fragment View.
 **/

public abstract class FragmentWifipairingscanapBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonRefreshAplist;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewAps;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshAplist;
    @NonNull
    public final android.widget.LinearLayout viewScanDevice;
    /**
     * These fields are read by the getters and written only through the subclass setters, which
     * also mark them dirty.
     */
    @Bindable
    protected int mNumberOfNetworks;
    @Bindable
    protected boolean mScanInProgress;

    protected FragmentWifipairingscanapBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonRefreshAplist
        , android.support.v7.widget.RecyclerView recyclerviewAps
        , android.support.v4.widget.SwipeRefreshLayout swipeRefreshAplist
        , android.widget.LinearLayout viewScanDevice
        ) {
        // No included layout is registered here; the four views are only stored as final fields.
        super(bindingComponent, root, localFieldCount);
        this.buttonRefreshAplist = buttonRefreshAplist;
        this.recyclerviewAps = recyclerviewAps;
        this.swipeRefreshAplist = swipeRefreshAplist;
        this.viewScanDevice = viewScanDevice;
    }
    /**
     * The setter is abstract; the getter returns the last stored count, which is 0 before any
     * call.
     */
    public abstract void setNumberOfNetworks(int NumberOfNetworks);
    public int getNumberOfNetworks() {
        return mNumberOfNetworks;
    }
    public abstract void setScanInProgress(boolean ScanInProgress);
    public boolean getScanInProgress() {
        return mScanInProgress;
    }
    @NonNull
    public static FragmentWifipairingscanapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingscanapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Every inflate overload ends in DataBindingUtil.inflate with fragment_wifipairingscanap;
        // the shorter ones supply the default component or a null parent with attachToRoot false.
        return (FragmentWifipairingscanapBinding)android.databinding.DataBindingUtil.<FragmentWifipairingscanapBinding>inflate(inflater, com.orange.tvkey.R.layout.fragment_wifipairingscanap, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWifipairingscanapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWifipairingscanapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentWifipairingscanapBinding)android.databinding.DataBindingUtil.<FragmentWifipairingscanapBinding>inflate(inflater, com.orange.tvkey.R.layout.fragment_wifipairingscanap, null, false, bindingComponent);
    }
    public static FragmentWifipairingscanapBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWifipairingscanapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Attaches to an existing view of the fragment_wifipairingscanap layout rather than
        // inflating a new one.
        return (FragmentWifipairingscanapBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.fragment_wifipairingscanap);
    }

}
