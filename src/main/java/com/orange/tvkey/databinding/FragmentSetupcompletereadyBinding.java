/*
 * Gives typed access to the views of the fragment_setupcompleteready layout: an image, a title and
 * a subtitle text view, and the binding of the included layout_orangeapp, all as final fields,
 * plus one bindable string, mKeyName. The inflate overloads build the view tree from the layout id
 * through DataBindingUtil, and the bind overloads wrap a view that was already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). setKeyName is left to
 * a subclass, which stores the value and schedules the view update; getKeyName only reads the
 * stored field.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class FragmentSetupcompletereadyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LayoutOrangeappBinding layoutOrangeTvApp;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected String mKeyName;

  protected FragmentSetupcompletereadyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageview, LayoutOrangeappBinding layoutOrangeTvApp,
      TextView textviewSubtitle, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.layoutOrangeTvApp = layoutOrangeTvApp;
    // Links the included binding to this one as its parent, so rebind requests from the child are
    // routed through this binding.
    setContainedBinding(this.layoutOrangeTvApp);
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Implementations store the value in mKeyName and mark it dirty; the subtitle that uses it
   * changes on the next binding pass, not inside this call.
   */
  public abstract void setKeyName(@Nullable String keyName);

  @Nullable
  public String getKeyName() {
    return mKeyName;
  }

  @NonNull
  public static FragmentSetupcompletereadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupcompletereadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSetupcompletereadyBinding>inflate(inflater, R.layout.fragment_setupcompleteready, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupcompletereadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupcompletereadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root view is attached nowhere; the
    // caller must add it to a container.
    return DataBindingUtil.<FragmentSetupcompletereadyBinding>inflate(inflater, R.layout.fragment_setupcompleteready, null, false, component);
  }

  public static FragmentSetupcompletereadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSetupcompletereadyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from fragment_setupcompleteready, the
    // layout id passed to bind.
    return (FragmentSetupcompletereadyBinding)bind(component, view, R.layout.fragment_setupcompleteready);
  }
}
