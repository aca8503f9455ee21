/*
 * Base binding for the key update screen layout. It exposes the toolbar, next button, subtitle,
 * status image, wait text, download percent text and progress bar as public final fields. It has
 * no bound variables. The static inflate and bind overloads create an instance through
 * DataBindingUtil for activity_updatekey, using the default binding component when none is given.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class ActivityUpdatekeyBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final TextView keyDownloadPercent;
    @NonNull
    public final ProgressBar keyDownloadProgress;
    @NonNull
    public final ImageView keyImageStatus;
    @NonNull
    public final TextView keyInfoWait;
    @NonNull
    public final TextView keySubtitle;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the view references passed in by the subclass, which takes them from its mapped
     * bindings array. Nothing is checked here, so each argument must be placed at the parameter of
     * the same name.
     */
    protected ActivityUpdatekeyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonNext, TextView keyDownloadPercent, ProgressBar keyDownloadProgress, ImageView keyImageStatus, TextView keyInfoWait, TextView keySubtitle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonNext = buttonNext;
        this.keyDownloadPercent = keyDownloadPercent;
        this.keyDownloadProgress = keyDownloadProgress;
        this.keyImageStatus = keyImageStatus;
        this.keyInfoWait = keyInfoWait;
        this.keySubtitle = keySubtitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityUpdatekeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatekeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_updatekey and returns its binding. attachToRoot decides whether the
        // new view is added to root.
        return (ActivityUpdatekeyBinding) DataBindingUtil.<ActivityUpdatekeyBinding>inflate(inflater, R.layout.activity_updatekey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdatekeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdatekeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is created detached and without parent layout
        // parameters.
        return (ActivityUpdatekeyBinding)DataBindingUtil.<ActivityUpdatekeyBinding>inflate(inflater, R.layout.activity_updatekey, null, false, bindingComponent);
    }

    public static ActivityUpdatekeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatekeyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_updatekey. The cast assumes the binding
        // found for that layout is of this type.
        return (ActivityUpdatekeyBinding)bind(bindingComponent, view, R.layout.activity_updatekey);
    }
}
