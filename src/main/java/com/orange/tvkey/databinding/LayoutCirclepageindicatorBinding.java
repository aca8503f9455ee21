/*
 * Abstract binding for a layout whose only bound view is a circle page indicator, with no
 * variables. The static helpers inflate that layout or bind an existing view of it, and default to
 * the default binding component.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutCirclepageindicatorBinding extends android.databinding.ViewDataBinding {

        @NonNull
        public final com.viewpagerindicator.CirclePageIndicator circlepageindicator;
    protected LayoutCirclepageindicatorBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.viewpagerindicator.CirclePageIndicator circlepageindicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circlepageindicator = circlepageindicator;
    }
    @NonNull
    public static LayoutCirclepageindicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCirclepageindicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return android.databinding.DataBindingUtil.<LayoutCirclepageindicatorBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_circlepageindicator, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCirclepageindicatorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutCirclepageindicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is not attached and the caller must add it to a
        // container.
        return android.databinding.DataBindingUtil.<LayoutCirclepageindicatorBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_circlepageindicator, null, false, bindingComponent);
    }
    public static LayoutCirclepageindicatorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCirclepageindicatorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses a view of this layout that is already inflated rather than creating one.
        return (LayoutCirclepageindicatorBinding) bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_circlepageindicator);
    }
}
