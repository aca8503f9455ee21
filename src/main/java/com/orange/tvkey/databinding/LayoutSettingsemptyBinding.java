/*
 * Declares the binding for the empty-settings layout. It holds a title, a subtitle, an image, the
 * constraint layout and a nested binding for the add-key button, and has no bindable variables.
 * The constructor links the nested binding to this one. The static inflate and bind methods
 * resolve through DataBindingUtil with the layout_settingsempty layout, and use the default
 * component when none is given.
 */
package com.orange.tvkey.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class LayoutSettingsemptyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LayoutAddkeybuttonBinding button;
    @NonNull
    public final ConstraintLayout constraintlayout;
    @NonNull
    public final android.widget.ImageView imageview;
    @NonNull
    public final TextView textviewSubtitle;
    @NonNull
    public final TextView textviewTitle;

    protected LayoutSettingsemptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LayoutAddkeybuttonBinding button
        , ConstraintLayout constraintlayout
        , android.widget.ImageView imageview
        , TextView textviewSubtitle
        , TextView textviewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        // Registers this binding as the container of the nested button binding, so the two are
        // managed together.
        setContainedBinding(this.button);
        this.constraintlayout = constraintlayout;
        this.imageview = imageview;
        this.textviewSubtitle = textviewSubtitle;
        this.textviewTitle = textviewTitle;
    }

    @NonNull
    public static LayoutSettingsemptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsemptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<LayoutSettingsemptyBinding>inflate(inflater, R.layout.layout_settingsempty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSettingsemptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSettingsemptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching.
        return android.databinding.DataBindingUtil.<LayoutSettingsemptyBinding>inflate(inflater, R.layout.layout_settingsempty, null, false, bindingComponent);
    }
    public static LayoutSettingsemptyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSettingsemptyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing layout_settingsempty view; the cast fails for a view from another
        // layout.
        return (LayoutSettingsemptyBinding) bind(bindingComponent, view, R.layout.layout_settingsempty);
    }
}
