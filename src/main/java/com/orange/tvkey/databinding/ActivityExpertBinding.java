/*
 * Typed view holder for the activity_expert layout, exposing a debug-log TextView, a send-email
 * Button and the toolbar as final fields. It holds no bindable variables or included layouts. The
 * static inflate overloads all end in DataBindingUtil.inflate with R.layout.activity_expert, using
 * the default binding component when none is passed. The bind overloads map an already-inflated
 * root view, and a subclass provides the concrete view lookup.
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
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class ActivityExpertBinding extends ViewDataBinding {
  @NonNull
  public final TextView expertDebugLogView;

  @NonNull
  public final Button expertSendEmailButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views handed in by the subclass; with no include here, no child binding is
   * registered.
   */
  protected ActivityExpertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView expertDebugLogView, Button expertSendEmailButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expertDebugLogView = expertDebugLogView;
    this.expertSendEmailButton = expertSendEmailButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a custom component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityExpertBinding)DataBindingUtil.inflate(inflater, R.layout.activity_expert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds a detached tree: no parent and not attached.
    return (ActivityExpertBinding)DataBindingUtil.inflate(inflater, R.layout.activity_expert, null, false, bindingComponent);
  }

  public static ActivityExpertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_expert layout for this cast to match.
    return (ActivityExpertBinding)bind(bindingComponent, view, R.layout.activity_expert);
  }
}
