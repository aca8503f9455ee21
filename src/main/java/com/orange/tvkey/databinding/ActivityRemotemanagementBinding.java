/*
 * Abstract data binding for the remote-management layout. It exposes the add button, the
 * paired-device list, its swipe-refresh container and the toolbar as final fields, and keeps one
 * bindable boolean, scanInProgress. The setter is abstract, so the concrete binding decides how a
 * change reaches the views; the getter only reads the stored field. The inflate and bind overloads
 * load R.layout.activity_remotemanagement through DataBindingUtil or ViewDataBinding.bind and cast
 * to this type, using DataBindingUtil's default component when none is given.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.orange.tvkey.R;

/**
 * Binding for activity_remotemanagement: the paired remotes list under its pull-to-refresh, the add
 * button and the toolbar. scanInProgress drives the refresh spinner.
 */
public abstract class ActivityRemotemanagementBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonAddRemote;
    @NonNull
    public final RecyclerView recyclerviewPairedDevice;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshPairedRemote;
    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected boolean mScanInProgress;

    protected ActivityRemotemanagementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonAddRemote, RecyclerView recyclerviewPairedDevice, SwipeRefreshLayout swipeRefreshPairedRemote, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAddRemote = buttonAddRemote;
        this.recyclerviewPairedDevice = recyclerviewPairedDevice;
        this.swipeRefreshPairedRemote = swipeRefreshPairedRemote;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value and request a rebind rather than touching the view directly.
     */
    public abstract void setScanInProgress(boolean scanInProgress);

    public boolean getScanInProgress() {
        return mScanInProgress;
    }

    @NonNull
    public static ActivityRemotemanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRemotemanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root right away.
        return (ActivityRemotemanagementBinding)DataBindingUtil.inflate(inflater, R.layout.activity_remotemanagement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRemotemanagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRemotemanagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to supply layout parameters.
        return (ActivityRemotemanagementBinding)DataBindingUtil.inflate(inflater, R.layout.activity_remotemanagement, null, false, bindingComponent);
    }

    public static ActivityRemotemanagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRemotemanagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view; the cast assumes that view was inflated from this layout.
        return (ActivityRemotemanagementBinding)bind(bindingComponent, view, R.layout.activity_remotemanagement);
    }
}
