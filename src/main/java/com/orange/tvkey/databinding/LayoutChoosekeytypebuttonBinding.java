/*
 * Declares the shared members of a key-type button binding: an icon image view, a label text view
 * and an observable key-type value. Concrete subclasses supply setKeyType. The static helpers
 * either inflate the button layout from scratch or wrap a view that is already inflated, and they
 * fall back to the default binding component when none is given.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutChoosekeytypebuttonBinding extends android.databinding.ViewDataBinding {

        @NonNull
        public final android.widget.ImageView imageview;
        @NonNull
        public final android.widget.TextView textview;
    // variables
        @Bindable
        protected com.orange.tvkey.data.KeyTypeEnum mKeyType;

    protected LayoutChoosekeytypebuttonBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageview
        , android.widget.TextView textview
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the button
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageview = imageview;
        this.textview = textview;
    }
    public abstract void setKeyType(@Nullable com.orange.tvkey.data.KeyTypeEnum KeyType);
    @Nullable
    public com.orange.tvkey.data.KeyTypeEnum getKeyType() {
        return mKeyType;
    }

    @NonNull
    public static LayoutChoosekeytypebuttonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChoosekeytypebuttonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<LayoutChoosekeytypebuttonBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_choosekeytypebutton, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutChoosekeytypebuttonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutChoosekeytypebuttonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a container itself.
        return android.databinding.DataBindingUtil.<LayoutChoosekeytypebuttonBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_choosekeytypebutton, null, false, bindingComponent);
    }
    public static LayoutChoosekeytypebuttonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutChoosekeytypebuttonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from the button layout instead of creating a new one.
        return (LayoutChoosekeytypebuttonBinding) bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_choosekeytypebutton);
    }
}
