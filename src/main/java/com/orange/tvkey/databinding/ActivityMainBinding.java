/*
 * Abstract data binding for the main layout. It holds final references to the pager and the bottom
 * bar, found once when the layout is inflated or bound. Each inflate and bind overload ends in
 * DataBindingUtil or ViewDataBinding.bind with R.layout.activity_main and casts the result, so the
 * concrete binding made for this layout must extend this class. Overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.CustomViewPager;

/**
 * Binding for activity_main: the page of each tab and the bottom navigation bar. No variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager mainPager;
    @NonNull
    public final BottomNavigationView navigationBar;

    /**
     * Called by the concrete binding with views it has already mapped from the layout;
     * _localFieldCount is the number of observable fields it tracks.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CustomViewPager mainPager, BottomNavigationView navigationBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPager = mainPager;
        this.navigationBar = navigationBar;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the inflated view stays detached until the caller
        // adds it.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
