/*
 * Declares the binding for the activity_addremote layout: a typed reference to its toolbar and one
 * bindable flag, scanInProgress, whose setter a subclass must supply. Callers get an instance from
 * the inflate overloads, which build a new view tree, or from the bind overloads, which wrap a
 * view already inflated from that layout. The overloads without a DataBindingComponent pass
 * DataBindingUtil's default one.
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

public abstract class ActivityAddremoteBinding extends ViewDataBinding {

    /**
     * Getter and subclass setter share this field, and the setter also marks the binding dirty.
     * Assigning the field directly skips that, so the view is not updated.
     */
    @Bindable
    protected boolean mScanInProgress;
    public abstract void setScanInProgress(boolean value);
    public boolean getScanInProgress() {
        return mScanInProgress;
    }

    //views
    @NonNull
    public final Toolbar toolbar;

    protected ActivityAddremoteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Toolbar _toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = _toolbar;
    }

    @NonNull
    public static ActivityAddremoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddremoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With root null and
        // attachToRoot false, the returned binding's root view has no parent.
        return (ActivityAddremoteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_addremote, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddremoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddremoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy.
        return (ActivityAddremoteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_addremote, null, false, bindingComponent);
    }

    public static ActivityAddremoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from activity_addremote instead of building one. The
     * single-argument overload above forwards here with the default component.
     */
    public static ActivityAddremoteBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddremoteBinding)bind(bindingComponent, view, R.layout.activity_addremote);
    }
}
