/*
 * Declares the typed view fields and factory methods for the root settings layout: two included
 * layouts held as child bindings, a ConstraintLayout, a RecyclerView and a title TextView. The
 * constructor stores each reference and calls setContainedBinding on each included binding, which
 * links it to this binding as its container. The inflate and bind overloads use the default
 * DataBindingComponent where none is given. They then call DataBindingUtil with the
 * layout_settingsroot resource and cast the result to this type.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutSettingsrootBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.orange.tvkey.databinding.LayoutAddkeybuttonBinding buttonAddKey;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintlayout;
    @NonNull
    public final com.orange.tvkey.databinding.LayoutOrangeappBinding layoutOrangeTvApp;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView textviewTitle;
    /**
     * The subclass supplies localFieldCount; the root implementation passes 2, one for each
     * included binding.
     */
    protected LayoutSettingsrootBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.orange.tvkey.databinding.LayoutAddkeybuttonBinding buttonAddKey
        , android.support.constraint.ConstraintLayout constraintlayout
        , com.orange.tvkey.databinding.LayoutOrangeappBinding layoutOrangeTvApp
        , android.support.v7.widget.RecyclerView recyclerview
        , android.widget.TextView textviewTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAddKey = buttonAddKey;
        // Registration needs the child instance, so it comes right after the field is assigned.
        // The same is done for the second include below.
        setContainedBinding(this.buttonAddKey);
        this.constraintlayout = constraintlayout;
        this.layoutOrangeTvApp = layoutOrangeTvApp;
        setContainedBinding(this.layoutOrangeTvApp);
        this.recyclerview = recyclerview;
        this.textviewTitle = textviewTitle;
    }

    @NonNull
    public static LayoutSettingsrootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsrootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated root is added to the given parent; otherwise the
        // parent only supplies layout params.
        return (LayoutSettingsrootBinding)android.databinding.DataBindingUtil.<LayoutSettingsrootBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_settingsroot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSettingsrootBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsrootBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates detached from any parent, so the caller must attach the root view itself.
        return (LayoutSettingsrootBinding)android.databinding.DataBindingUtil.<LayoutSettingsrootBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_settingsroot, null, false, bindingComponent);
    }
    public static LayoutSettingsrootBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingsrootBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource id lets the binding library choose the matching binding class for an
        // already inflated view.
        return (LayoutSettingsrootBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_settingsroot);
    }
}
