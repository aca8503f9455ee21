/*
 * Typed view holder for the activity_choosekeytype layout. It exposes the included
 * layout_choosekeytype binding and the toolbar as final fields, plus static inflate and bind entry
 * points. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_choosekeytype, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind overloads go through ViewDataBinding.bind with
 * the same layout id, and a subclass supplies the view lookup and rebinding logic.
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

import com.orange.tvkey.R;

public abstract class ActivityChoosekeytypeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutChoosekeytypeBinding layoutChoosekeytype;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityChoosekeytypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutChoosekeytypeBinding layoutChoosekeytype, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChoosekeytype = layoutChoosekeytype;
    // Makes this binding the container of the included one, so the child's rebinds are driven
    // through this parent rather than scheduled on their own.
    setContainedBinding(this.layoutChoosekeytype);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityChoosekeytypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choosekeytype, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null root with attachToRoot false builds a detached tree that has no parent to supply layout
    // params.
    return (ActivityChoosekeytypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_choosekeytype, null, false, bindingComponent);
  }

  public static ActivityChoosekeytypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChoosekeytypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_choosekeytype layout for the lookup to
    // produce this binding type.
    return (ActivityChoosekeytypeBinding)bind(bindingComponent, view, R.layout.activity_choosekeytype);
  }
}
