/*
 * Abstract binding for an app card layout. It holds eight views that have ids, among them a
 * barrier, a button, two images and three text views. It also holds five bindable variables: the
 * app model, a nullable visibility flag, a custom name, a custom description and a spannable
 * detailed description. Getters read the protected fields. The abstract setters are left to a
 * subclass, which must store each value and schedule a rebind. The inflate overloads pass the card
 * layout id to DataBindingUtil, using the default component when none is given, and the bind
 * overloads attach to a view already inflated from that layout.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.tvkey.R;

public abstract class LayoutOrangeappBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.Barrier barrier;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView imageviewIcon;
    @NonNull
    public final android.widget.ImageView imageviewRipple;
    /**
     * The root container is typed as the custom OrangeAppLayout class, so the subclass has to cast
     * the mapped view to that type.
     */
    @NonNull
    public final com.orange.tvkey.ui.common.OrangeAppLayout layoutRoot;
    @NonNull
    public final android.widget.TextView textviewDescription;
    @NonNull
    public final android.widget.TextView textviewDetaileddescription;
    @NonNull
    public final android.widget.TextView textviewName;
    // variables
    @Bindable
    protected com.orange.tvkey.data.OrangeApp mOrangeApp;
    @Bindable
    protected Boolean mVisibleGone;
    @Bindable
    protected String mCustomName;
    @Bindable
    protected String mCustomDescription;
    /**
     * A SpannableString keeps its styling spans, which a plain String field would not carry.
     */
    @Bindable
    protected android.text.SpannableString mDetailedDescription;

    /**
     * The views arrive in a fixed positional order. Three of them are TextViews and two are
     * ImageViews, so swapping two arguments of the same type would still compile but would bind
     * the wrong view.
     */
    protected LayoutOrangeappBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.constraint.Barrier barrier
        , android.widget.Button button
        , android.widget.ImageView imageviewIcon
        , android.widget.ImageView imageviewRipple
        , com.orange.tvkey.ui.common.OrangeAppLayout layoutRoot
        , android.widget.TextView textviewDescription
        , android.widget.TextView textviewDetaileddescription
        , android.widget.TextView textviewName
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.barrier = barrier;
        this.button = button;
        this.imageviewIcon = imageviewIcon;
        this.imageviewRipple = imageviewRipple;
        this.layoutRoot = layoutRoot;
        this.textviewDescription = textviewDescription;
        this.textviewDetaileddescription = textviewDetaileddescription;
        this.textviewName = textviewName;
    }
    //getters
    @Nullable
    public com.orange.tvkey.data.OrangeApp getOrangeApp() {
        return mOrangeApp;
    }
    @Nullable
    public Boolean getVisibleGone() {
        return mVisibleGone;
    }
    @Nullable
    public String getCustomName() {
        return mCustomName;
    }
    @Nullable
    public String getCustomDescription() {
        return mCustomDescription;
    }
    @Nullable
    public android.text.SpannableString getDetailedDescription() {
        return mDetailedDescription;
    }

    //setters
    public abstract void setOrangeApp(@Nullable com.orange.tvkey.data.OrangeApp OrangeApp);
    public abstract void setVisibleGone(@Nullable Boolean VisibleGone);
    public abstract void setCustomName(@Nullable String CustomName);
    public abstract void setCustomDescription(@Nullable String CustomDescription);
    public abstract void setDetailedDescription(@Nullable android.text.SpannableString detailedDescription);
    @NonNull
    public static LayoutOrangeappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrangeappBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutOrangeappBinding>inflate(inflater, R.layout.layout_orangeapp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrangeappBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrangeappBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the card comes back detached.
        return android.databinding.DataBindingUtil.<LayoutOrangeappBinding>inflate(inflater, R.layout.layout_orangeapp, null, false, bindingComponent);
    }
    public static LayoutOrangeappBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOrangeappBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the view to come from layout_orangeapp, which is the layout id passed
        // to the lookup.
        return (LayoutOrangeappBinding)bind(bindingComponent, view, R.layout.layout_orangeapp);
    }
}
