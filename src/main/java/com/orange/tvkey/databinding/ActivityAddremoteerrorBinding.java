/*
 * Declares the binding for the activity_addremoteerror layout, exposing its help button, two text
 * views and toolbar as final fields that the constructor fills in. It has no bindable variables,
 * so it only gives typed access to those views. The inflate overloads build a new view tree and
 * the bind overloads wrap an existing one. Each shorter overload forwards with DataBindingUtil's
 * default component.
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
import android.widget.Button;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class ActivityAddremoteerrorBinding extends ViewDataBinding {

    //views
    @NonNull
    public final Button buttonHelp;
    @NonNull
    public final TextView textviewContent;
    @NonNull
    public final TextView textviewSubtitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass must pass the views in this fixed order. Swapping the two TextView arguments
     * would silently exchange textviewContent and textviewSubtitle, because both have the same
     * type and the compiler cannot tell them apart.
     */
    protected ActivityAddremoteerrorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
                , Button _buttonHelp
            , TextView _textviewContent
            , TextView _textviewSubtitle
            , Toolbar _toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHelp = _buttonHelp;
        this.textviewContent = _textviewContent;
        this.textviewSubtitle = _textviewSubtitle;
        this.toolbar = _toolbar;
    }

    @NonNull
    public static ActivityAddremoteerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddremoteerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot true adds the new tree to root. With false, root only supplies
        // layout parameters.
        return (ActivityAddremoteerrorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_addremoteerror, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddremoteerrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddremoteerrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (ActivityAddremoteerrorBinding)DataBindingUtil.inflate(inflater, R.layout.activity_addremoteerror, null, false, bindingComponent);
    }

    public static ActivityAddremoteerrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddremoteerrorBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_addremoteerror instead of building a new
        // tree.
        return (ActivityAddremoteerrorBinding)bind(bindingComponent, view, R.layout.activity_addremoteerror);
    }
}
