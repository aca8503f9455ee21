/*
 * Abstract binding for a key/value row layout. It holds the one text view that has an id, plus
 * seven bindable variables: a name and a value string, two nullable colours, a click listener and
 * two boolean flags. Getters read the protected fields. The setters are left to a subclass, which
 * must store each value and schedule a view update. Every inflate overload ends in
 * DataBindingUtil.inflate with the row layout id, using the default binding component when none is
 * given, and the bind overloads attach to a view already inflated from that layout.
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

public abstract class LayoutInfokeyrowBinding extends android.databinding.ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass found while mapping the tree.
     */
    @NonNull
    public final android.widget.TextView textviewText;
    // variables
    @Bindable
    protected Integer mParamColor;
    @Bindable
    protected String mParamValue;
    @Bindable
    protected boolean mGone;
    @Bindable
    protected Integer mValueColor;
    @Bindable
    protected String mParamName;
    @Bindable
    protected android.view.View.OnClickListener mOnClick;
    @Bindable
    protected boolean mIsValueBold;

    protected LayoutInfokeyrowBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.TextView textviewText) {
        super(bindingComponent, root_, localFieldCount);
        this.textviewText = textviewText;
    }
    //getters
    @Nullable
    public String getParamName() {
        return mParamName;
    }
    @Nullable
    public Integer getParamColor() {
        return mParamColor;
    }
    @Nullable
    public String getParamValue() {
        return mParamValue;
    }
    @Nullable
    public Integer getValueColor() {
        return mValueColor;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public boolean getIsValueBold() {
        return mIsValueBold;
    }
    public boolean getGone() {
        return mGone;
    }

    //setters
    public abstract void setParamName(@Nullable String paramName);
    public abstract void setParamColor(@Nullable Integer paramColor);
    public abstract void setParamValue(@Nullable String paramValue);
    public abstract void setValueColor(@Nullable Integer valueColor);
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    public abstract void setIsValueBold(boolean isValueBold);
    public abstract void setGone(boolean gone);
    @NonNull
    public static LayoutInfokeyrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInfokeyrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutInfokeyrowBinding>inflate(inflater, R.layout.layout_infokeyrow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutInfokeyrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutInfokeyrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return android.databinding.DataBindingUtil.<LayoutInfokeyrowBinding>inflate(inflater, R.layout.layout_infokeyrow, null, false, bindingComponent);
    }
    public static LayoutInfokeyrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInfokeyrowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast expects the view to come from layout_infokeyrow, which is the layout id passed
        // to the lookup.
        return (LayoutInfokeyrowBinding)bind(bindingComponent, view, R.layout.layout_infokeyrow);
    }
}
