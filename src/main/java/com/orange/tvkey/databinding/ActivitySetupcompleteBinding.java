/*
 * Abstract data binding for the setup-complete layout. Final fields hold the navigation image
 * button, the linear layout around the toolbar, the toolbar and the custom pager, all found once
 * at inflate or bind time. One bindable boolean, isReady, is stored here with a getter and an
 * abstract setter that the concrete binding implements. The static inflate and bind overloads load
 * R.layout.activity_setupcomplete through DataBindingUtil or ViewDataBinding.bind, cast to this
 * type, and use the default component when none is passed.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.CustomViewPager;

/**
 * Binding for activity_setupcomplete: the toolbar row with its own back button, the pager, and the
 * isReady flag that shows that button.
 */
public abstract class ActivitySetupcompleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton imagebuttonNavigationIcon;
    @NonNull
    public final LinearLayout linearlayoutToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Bindable, so changes can be announced under its BR id. It is false until the setter runs.
     */
    @Bindable
    protected boolean mIsReady;

    /**
     * The views arrive already resolved by the concrete binding; this constructor only stores
     * them.
     */
    protected ActivitySetupcompleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton imagebuttonNavigationIcon, LinearLayout linearlayoutToolbar, Toolbar toolbar, CustomViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagebuttonNavigationIcon = imagebuttonNavigationIcon;
        this.linearlayoutToolbar = linearlayoutToolbar;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * Abstract: storing the value and scheduling the view update are left to the concrete binding.
     */
    public abstract void setIsReady(boolean isReady);

    public boolean getIsReady() {
        return mIsReady;
    }

    @NonNull
    public static ActivitySetupcompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetupcompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (ActivitySetupcompleteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setupcomplete, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetupcompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetupcompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the view is inflated detached.
        return (ActivitySetupcompleteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_setupcomplete, null, false, bindingComponent);
    }

    public static ActivitySetupcompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetupcompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from this layout.
        return (ActivitySetupcompleteBinding)bind(bindingComponent, view, R.layout.activity_setupcomplete);
    }
}
