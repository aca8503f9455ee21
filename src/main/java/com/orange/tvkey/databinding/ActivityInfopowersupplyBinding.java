/*
 * Typed holder for the activity_infopowersupply layout: a body image and text, an included
 * info-header binding, the toolbar, and three bindable inputs (header content type, a boxed alert
 * flag and the key type). Values enter through abstract setters that a subclass implements and are
 * read back through getters returning the protected fields. Inflation and binding go through
 * DataBindingUtil with R.layout.activity_infopowersupply, using the default component when none is
 * given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.tvkey.R;
import com.orange.tvkey.data.KeyTypeEnum;
import com.orange.tvkey.ui.info.InfoHeaderLayout;

public abstract class ActivityInfopowersupplyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewBody;

  @NonNull
  public final LayoutInfoheaderBinding layoutHeader;

  @NonNull
  public final TextView textviewBody;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected InfoHeaderLayout.ContentType mHeaderContentType;

  /**
   * Boxed Boolean, so besides true and false it can be null, which is also its value before any
   * setter call.
   */
  @Bindable
  protected Boolean mPowerSupplyAlert;

  @Bindable
  protected KeyTypeEnum mKeyType;

  protected ActivityInfopowersupplyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewBody, LayoutInfoheaderBinding layoutHeader,
      TextView textviewBody, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewBody = imageviewBody;
    this.layoutHeader = layoutHeader;
    // Registers the header include as a child so its rebinds are driven from this binding.
    setContainedBinding(this.layoutHeader);
    this.textviewBody = textviewBody;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a subclass; this class only declares the setter and keeps the field.
   */
  public abstract void setHeaderContentType(@Nullable InfoHeaderLayout.ContentType headerContentType);

  @Nullable
  public InfoHeaderLayout.ContentType getHeaderContentType() {
    return mHeaderContentType;
  }

  public abstract void setPowerSupplyAlert(@Nullable Boolean powerSupplyAlert);

  @Nullable
  public Boolean getPowerSupplyAlert() {
    return mPowerSupplyAlert;
  }

  public abstract void setKeyType(@Nullable KeyTypeEnum keyType);

  @Nullable
  public KeyTypeEnum getKeyType() {
    return mKeyType;
  }

  @NonNull
  public static ActivityInfopowersupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfopowersupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false lets the parent supply layout params without adding
    // the view to it.
    return (ActivityInfopowersupplyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infopowersupply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInfopowersupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfopowersupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root: the tree is built detached, with no parent layout params.
    return (ActivityInfopowersupplyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infopowersupply, null, false, bindingComponent);
  }

  public static ActivityInfopowersupplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInfopowersupplyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_infopowersupply layout for this cast to
    // match.
    return (ActivityInfopowersupplyBinding)bind(bindingComponent, view, R.layout.activity_infopowersupply);
  }
}
