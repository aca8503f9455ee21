/*
 * Declares the typed binding for the setup-complete screen. It holds a button, an image view and
 * two text views, plus three bindable values that subclasses store through the abstract setters:
 * an SSID string, a key name and a key type. Static factories inflate or bind
 * R.layout.fragment_setupcompleteconnected. Each getter returns what the last setter call stored,
 * and null before any call.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.tvkey.R;
import com.orange.tvkey.data.KeyTypeEnum;

public abstract class FragmentSetupcompleteconnectedBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * May be null. The implementation still passes it to the subtitle formatting.
   */
  @Bindable
  protected String mSsid;

  @Bindable
  protected String mKeyName;

  /**
   * Drives the image. When it is null, the implementation leaves the image resource at 0.
   */
  @Bindable
  protected KeyTypeEnum mKeyType;

  protected FragmentSetupcompleteconnectedBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button button, ImageView imageview, TextView textviewSubtitle,
      TextView textviewTitle) {
    // The implementation passes 0 here because it observes no fields.
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.imageview = imageview;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Implementations must record the value and schedule a rebind. The getter below only returns the
   * stored field and recomputes nothing.
   */
  public abstract void setSsid(@Nullable String ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  public abstract void setKeyName(@Nullable String keyName);

  @Nullable
  public String getKeyName() {
    return mKeyName;
  }

  public abstract void setKeyType(@Nullable KeyTypeEnum keyType);

  @Nullable
  public KeyTypeEnum getKeyType() {
    return mKeyType;
  }

  @NonNull
  public static FragmentSetupcompleteconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupcompleteconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSetupcompleteconnectedBinding)DataBindingUtil.<FragmentSetupcompleteconnectedBinding>inflate(inflater, R.layout.fragment_setupcompleteconnected, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSetupcompleteconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupcompleteconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent.
    return (FragmentSetupcompleteconnectedBinding)DataBindingUtil.<FragmentSetupcompleteconnectedBinding>inflate(inflater, R.layout.fragment_setupcompleteconnected, null, false, bindingComponent);
  }

  public static FragmentSetupcompleteconnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSetupcompleteconnectedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an existing view that was inflated from the setup-complete layout.
    return (FragmentSetupcompleteconnectedBinding)bind(bindingComponent, view, R.layout.fragment_setupcompleteconnected);
  }
}
