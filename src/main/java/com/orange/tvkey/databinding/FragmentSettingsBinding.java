/*
 * Declares the typed binding for the settings screen. It holds a root LinearLayout, a toolbar and
 * three included layouts named empty, loading and root, plus factories that inflate or bind
 * R.layout.fragment_settings. The class has no bindable variables. Subclasses supply the views
 * through the constructor and keep the includes refreshed.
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
import android.widget.LinearLayout;

import com.orange.tvkey.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each include binding is registered as a contained binding in the constructor, so this parent
   * can reach it for rebinding and lifecycle calls.
   */
  @NonNull
  public final LayoutSettingsemptyBinding layoutEmpty;

  @NonNull
  public final LayoutSettingsloadingBinding layoutLoading;

  @NonNull
  public final LayoutSettingsrootBinding layoutRoot;

  /**
   * A separate field from the constructor's view parameter, which goes to the base class as the
   * layout's top view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentSettingsBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
      LayoutSettingsemptyBinding layoutEmpty, LayoutSettingsloadingBinding layoutLoading,
      LayoutSettingsrootBinding layoutRoot, LinearLayout root, Toolbar toolbar) {
    // localFieldCount is the number of observed fields the subclass handles in onFieldChange.
    super(bindingComponent, view, localFieldCount);
    this.layoutEmpty = layoutEmpty;
    setContainedBinding(this.layoutEmpty);
    this.layoutLoading = layoutLoading;
    setContainedBinding(this.layoutLoading);
    this.layoutRoot = layoutRoot;
    setContainedBinding(this.layoutRoot);
    this.root = root;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes attachToRoot through. With false, root only supplies layout parameters and the view
    // is not added to it.
    return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must attach the returned root view itself.
    return (FragmentSettingsBinding)DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Falls back to DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view, matched against the settings layout id.
    return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
  }
}
