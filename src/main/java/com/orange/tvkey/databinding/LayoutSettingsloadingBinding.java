/*
 * Provides the typed entry points for the loading-settings layout. The inflate overloads fill in
 * the default DataBindingComponent, or a null parent and no attachment, where the caller leaves
 * them out. Every overload then calls DataBindingUtil with the layout_settingsloading resource and
 * casts the result. The bind overloads wrap a view that is already inflated in the same way, and
 * the constructor only passes the local field count up to ViewDataBinding.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutSettingsloadingBinding extends android.databinding.ViewDataBinding {
    protected LayoutSettingsloadingBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LayoutSettingsloadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsloadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutSettingsloadingBinding)android.databinding.DataBindingUtil.<LayoutSettingsloadingBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_settingsloading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSettingsloadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, the layout is inflated detached and gets no layout params from a parent, so
     * the caller has to attach the root view.
     */
    @NonNull
    public static LayoutSettingsloadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutSettingsloadingBinding)android.databinding.DataBindingUtil.<LayoutSettingsloadingBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_settingsloading, null, false, bindingComponent);
    }
    public static LayoutSettingsloadingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout resource id is passed so that the binding library can choose the matching binding
     * class for the view.
     */
    public static LayoutSettingsloadingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutSettingsloadingBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_settingsloading);
    }
}
