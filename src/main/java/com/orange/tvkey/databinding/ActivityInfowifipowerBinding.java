/*
 * Declares the typed binding for the Wi-Fi signal screen: the included header and app entry
 * bindings, the toolbar, and two bindable variables whose setters the generated subclass
 * implements. The inflate overloads go through DataBindingUtil with this layout, either under a
 * given parent or detached. bind attaches to a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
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
import com.orange.tvkey.ui.info.InfoHeaderLayout;

/**
 * Binding for activity_infowifipower: the Wi-Fi header, the box app entry (both included layouts),
 * the toolbar, and the header content and signal level variables.
 */
public abstract class ActivityInfowifipowerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutInfoheaderBinding layoutHeader;
    @NonNull
    public final LayoutOrangeappBinding layoutOrangeLiveboxApp;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Forwarded to the included header on the next binding pass.
     */
    @Bindable
    protected InfoHeaderLayout.ContentType mHeaderContentType;

    /**
     * Boxed, so a missing level stays null.
     */
    @Bindable
    protected Integer mWifiSignalLevel;

    /**
     * setContainedBinding makes each included binding a child of this one, so a rebind it requests
     * is scheduled on this binding.
     */
    protected ActivityInfowifipowerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutInfoheaderBinding layoutHeader, LayoutOrangeappBinding layoutOrangeLiveboxApp, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        setContainedBinding(this.layoutHeader);
        this.layoutOrangeLiveboxApp = layoutOrangeLiveboxApp;
        setContainedBinding(this.layoutOrangeLiveboxApp);
        this.toolbar = toolbar;
    }

    /**
     * The generated subclass stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setHeaderContentType(@Nullable InfoHeaderLayout.ContentType headerContentType);

    @Nullable
    public InfoHeaderLayout.ContentType getHeaderContentType() {
        return mHeaderContentType;
    }

    public abstract void setWifiSignalLevel(@Nullable Integer wifiSignalLevel);

    @Nullable
    public Integer getWifiSignalLevel() {
        return mWifiSignalLevel;
    }

    @NonNull
    public static ActivityInfowifipowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfowifipowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfowifipowerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infowifipower, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfowifipowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfowifipowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied and the view stays
        // unattached.
        return (ActivityInfowifipowerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infowifipower, null, false, bindingComponent);
    }

    /**
     * Binds a view that was inflated from activity_infowifipower.
     */
    public static ActivityInfowifipowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInfowifipowerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfowifipowerBinding)bind(bindingComponent, view, R.layout.activity_infowifipower);
    }
}
