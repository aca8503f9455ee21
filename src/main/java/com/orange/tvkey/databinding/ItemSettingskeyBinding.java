/*
 * Gives typed access to the views of the item_settingskey layout: an image view and name and
 * status text views. It also holds two bindable inputs, a MergedKeyInfo and an ICastManager, whose
 * setters subclasses must implement. The getters only return the protected fields, so any refresh
 * of the views depends on the subclass setters. The static inflate overloads create the layout
 * through DataBindingUtil, with or without a parent, and the bind overloads wrap a view that is
 * already inflated. Any overload that is not given a DataBindingComponent uses DataBindingUtil's
 * default component.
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
import com.orange.tvkey.data.MergedKeyInfo;
import com.orange.tvkey.ocast.ICastManager;

public abstract class ItemSettingskeyBinding extends ViewDataBinding {
  /**
   * Shows an icon that depends on both bound inputs together.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewStatus;

  /**
   * The key whose name, status and icon this row shows. Writing the field directly skips the
   * rebind that setMergedKeyInfo triggers.
   */
  @Bindable
  protected MergedKeyInfo mMergedKeyInfo;

  /**
   * Used together with mMergedKeyInfo when the icon is chosen. Change it through setOcastManager
   * so the icon is refreshed.
   */
  @Bindable
  protected ICastManager mOcastManager;

  /**
   * The subclass passes in the three views it found in the layout. The local field count is handed
   * to ViewDataBinding unchanged.
   */
  protected ItemSettingskeyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageview, TextView textviewName, TextView textviewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.textviewName = textviewName;
    this.textviewStatus = textviewStatus;
  }

  public abstract void setMergedKeyInfo(@Nullable MergedKeyInfo MergedKeyInfo);

  @Nullable
  public MergedKeyInfo getMergedKeyInfo() {
    return mMergedKeyInfo;
  }

  public abstract void setOcastManager(@Nullable ICastManager OcastManager);

  @Nullable
  public ICastManager getOcastManager() {
    return mOcastManager;
  }

  @NonNull
  public static ItemSettingskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_settingskey under root. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemSettingskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSettingskeyBinding>inflate(inflater, R.layout.item_settingskey, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSettingskeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is created detached and without container layout
   * parameters.
   */
  @NonNull
  public static ItemSettingskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemSettingskeyBinding>inflate(inflater, R.layout.item_settingskey, null, false, bindingComponent);
  }

  public static ItemSettingskeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that view came from item_settingskey. The layout id lets ViewDataBinding
   * choose the matching binding class.
   */
  public static ItemSettingskeyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemSettingskeyBinding)bind(bindingComponent, view, R.layout.item_settingskey);
  }
}
