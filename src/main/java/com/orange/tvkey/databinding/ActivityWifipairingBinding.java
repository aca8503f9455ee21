/*
 * Base binding for the Wi-Fi pairing screen layout, exposing its toolbar and CustomViewPager. It
 * holds no bound variables. The inflate and bind overloads build an instance through
 * DataBindingUtil for activity_wifipairing, filling in the default binding component when none is
 * passed.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.CustomViewPager;

public abstract class ActivityWifipairingBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Both views are stored as the subclass passes them, taken from its mapped bindings array.
     */
    protected ActivityWifipairingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, CustomViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityWifipairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifipairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters.
        return (ActivityWifipairingBinding) DataBindingUtil.<ActivityWifipairingBinding>inflate(inflater, R.layout.activity_wifipairing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWifipairingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWifipairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is returned detached.
        return (ActivityWifipairingBinding)DataBindingUtil.<ActivityWifipairingBinding>inflate(inflater, R.layout.activity_wifipairing, null, false, bindingComponent);
    }

    public static ActivityWifipairingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWifipairingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_wifipairing for the cast to hold.
        return (ActivityWifipairingBinding)bind(bindingComponent, view, R.layout.activity_wifipairing);
    }
}
