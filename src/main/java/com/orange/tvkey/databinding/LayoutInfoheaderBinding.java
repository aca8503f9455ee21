/*
 * Declares the bindings for an info header layout. It has title and subtitle text and image views,
 * top and bottom background views, a barrier and a space, plus an observable content type.
 * Subclasses implement setContentType and decide how the views react to it. The static helpers
 * inflate the header layout or bind an existing view, using the default binding component when
 * none is passed.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutInfoheaderBinding extends android.databinding.ViewDataBinding {

        @NonNull
        public final android.support.constraint.Barrier barrier;
        @NonNull
        public final android.widget.ImageView imageviewSubtitle;
        @NonNull
        public final android.widget.ImageView imageviewTitle;
        @NonNull
        public final android.widget.Space space;
        @NonNull
        public final android.widget.TextView textviewSubtitle;
        @NonNull
        public final android.widget.TextView textviewTitle;
        @NonNull
        public final android.view.View viewBottomBackground;
        @NonNull
        public final android.view.View viewTopBackground;
    // variables
        @Bindable
        protected com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType mContentType;

    /**
     * The view parameters come in alphabetical order of field name, and a subclass must pass its
     * views positionally in this same order.
     */
    protected LayoutInfoheaderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.Barrier barrier
        , android.widget.ImageView imageviewSubtitle
        , android.widget.ImageView imageviewTitle
        , android.widget.Space space
        , android.widget.TextView textviewSubtitle
        , android.widget.TextView textviewTitle
        , android.view.View viewBottomBackground
        , android.view.View viewTopBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.imageviewSubtitle = imageviewSubtitle;
        this.imageviewTitle = imageviewTitle;
        this.space = space;
        this.textviewSubtitle = textviewSubtitle;
        this.textviewTitle = textviewTitle;
        this.viewBottomBackground = viewBottomBackground;
        this.viewTopBackground = viewTopBackground;
    }
    public abstract void setContentType(@Nullable com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType ContentType);
    @Nullable
    public com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType getContentType() {
        return mContentType;
    }

    @NonNull
    public static LayoutInfoheaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads share one inflation path.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInfoheaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the header is added to root; with false, root only supplies
        // layout parameters.
        return android.databinding.DataBindingUtil.<LayoutInfoheaderBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_infoheader, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutInfoheaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInfoheaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach; the caller adds the returned root itself.
        return android.databinding.DataBindingUtil.<LayoutInfoheaderBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_infoheader, null, false, bindingComponent);
    }
    public static LayoutInfoheaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfoheaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view of the header layout instead of inflating a new one.
        return (LayoutInfoheaderBinding) bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_infoheader);
    }
}
