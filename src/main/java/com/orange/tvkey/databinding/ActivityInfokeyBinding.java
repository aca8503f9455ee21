/*
 * Typed holder for the activity_infokey layout, combining the included key-row binding
 * (buttonEditName), the toolbar and eight bindable inputs: device, version and Wi-Fi info, update
 * status, a click listener, two boolean flags and the key name. Values enter through abstract
 * setters that a subclass implements. The getters here return the stored protected fields. Inflate
 * overloads route to DataBindingUtil.inflate with R.layout.activity_infokey, and the bind
 * overloads map an existing root view.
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

import com.orange.tvkey.R;
import com.orange.tvkey.ui.info.InfoKeyLayout;

import org.ocast.core.setting.DeviceInfo;
import org.ocast.core.setting.UpdateStatus;
import org.ocast.core.setting.VersionInfo;
import org.ocast.core.setting.WifiInfo;

public abstract class ActivityInfokeyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutInfokeyrowBinding buttonEditName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's setters can write it; the getter below reads it directly.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  @Bindable
  protected VersionInfo mVersionInfo;

  @Bindable
  protected WifiInfo mWifiInfo;

  @Bindable
  protected UpdateStatus mUpdateStatus;

  @Bindable
  protected InfoKeyLayout.OnClickListener mListener;

  /**
   * The primitive flags default to false until their setters run, while the object-typed inputs
   * start as null.
   */
  @Bindable
  protected boolean mIsRenameInProgress;

  @Bindable
  protected boolean mIsKeyV1;

  @Bindable
  protected String mKeyName;

  protected ActivityInfokeyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutInfokeyrowBinding buttonEditName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditName = buttonEditName;
    // Ties the key-row include to this binding so its rebinds follow the parent's.
    setContainedBinding(this.buttonEditName);
    this.toolbar = toolbar;
  }

  /**
   * Implemented by a subclass; this class only declares the setter and keeps the field.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  /**
   * Returns the last stored value, or null before any assignment.
   */
  @Nullable
  public DeviceInfo getDeviceInfo() {
    return mDeviceInfo;
  }

  public abstract void setVersionInfo(@Nullable VersionInfo versionInfo);

  @Nullable
  public VersionInfo getVersionInfo() {
    return mVersionInfo;
  }

  public abstract void setWifiInfo(@Nullable WifiInfo wifiInfo);

  @Nullable
  public WifiInfo getWifiInfo() {
    return mWifiInfo;
  }

  public abstract void setUpdateStatus(@Nullable UpdateStatus updateStatus);

  @Nullable
  public UpdateStatus getUpdateStatus() {
    return mUpdateStatus;
  }

  public abstract void setListener(@Nullable InfoKeyLayout.OnClickListener listener);

  @Nullable
  public InfoKeyLayout.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setIsRenameInProgress(boolean isRenameInProgress);

  public boolean getIsRenameInProgress() {
    return mIsRenameInProgress;
  }

  public abstract void setIsKeyV1(boolean isKeyV1);

  public boolean getIsKeyV1() {
    return mIsKeyV1;
  }

  /**
   * Null is accepted, so anything reading the name must handle a missing value.
   */
  public abstract void setKeyName(@Nullable String keyName);

  @Nullable
  public String getKeyName() {
    return mKeyName;
  }

  @NonNull
  public static ActivityInfokeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfokeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Relies on the activity_infokey layout resolving to this binding type for the cast.
    return (ActivityInfokeyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infokey, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInfokeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfokeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInfokeyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_infokey, null, false, bindingComponent);
  }

  public static ActivityInfokeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInfokeyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityInfokeyBinding)bind(bindingComponent, view, R.layout.activity_infokey);
  }
}
