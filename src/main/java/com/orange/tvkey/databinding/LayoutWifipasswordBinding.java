/*
 * Declares the typed view handles and bindable state for a Wi-Fi password dialog layout, plus the
 * factory methods that inflate or bind that layout. The five view fields are fixed once by the
 * constructor. The five protected variables are read back by plain getters, while storing them is
 * left to the abstract setters. Callers obtain an instance from an inflate or bind overload, then
 * push the network name, listener, validity flag, error flag and password through the setters.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.listener.WifiPasswordListener;

public abstract class LayoutWifipasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPasswordCancel;

  @NonNull
  public final Button buttonPasswordOk;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView wifiEnterPassword;

  /**
   * Title text, which the subclass fills with a string formatted from the network name.
   */
  @NonNull
  public final TextView wifiInfoBssidPassword;

  /**
   * Network name; the subclass formats it into both the title and the bad-password error message.
   */
  @Bindable
  protected String mSsid;

  @Bindable
  protected WifiPasswordListener mListener;

  /**
   * Controls whether the input layout displays its error; the subclass builds the message even
   * when this is false.
   */
  @Bindable
  protected boolean mShowError;

  /**
   * Drives the enabled state of the OK button.
   */
  @Bindable
  protected boolean mIsPasswordValid;

  /**
   * Kept in step with the edit text in both directions, and handed to the listener when OK is
   * clicked.
   */
  @Bindable
  protected String mPassword;

  protected LayoutWifipasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonPasswordCancel, Button buttonPasswordOk,
      TextInputEditText passwordEditText, TextView wifiEnterPassword,
      TextView wifiInfoBssidPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPasswordCancel = buttonPasswordCancel;
    this.buttonPasswordOk = buttonPasswordOk;
    this.passwordEditText = passwordEditText;
    this.wifiEnterPassword = wifiEnterPassword;
    this.wifiInfoBssidPassword = wifiInfoBssidPassword;
  }

  public abstract void setSsid(@Nullable String Ssid);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  public abstract void setListener(@Nullable WifiPasswordListener Listener);

  @Nullable
  public WifiPasswordListener getListener() {
    return mListener;
  }

  public abstract void setShowError(boolean ShowError);

  public boolean getShowError() {
    return mShowError;
  }

  public abstract void setIsPasswordValid(boolean IsPasswordValid);

  public boolean getIsPasswordValid() {
    return mIsPasswordValid;
  }

  public abstract void setPassword(@Nullable String Password);

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  /**
   * Uses the process-wide default binding component; see the four-argument overload.
   */
  @NonNull
  public static LayoutWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout_wifipassword resource under root, attaching only when attachToRoot is
   * true, and casts the binding DataBindingUtil returns.
   */
  @NonNull
  public static LayoutWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutWifipasswordBinding)DataBindingUtil.<LayoutWifipasswordBinding>inflate(inflater, R.layout.layout_wifipassword, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutWifipasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutWifipasswordBinding)DataBindingUtil.<LayoutWifipasswordBinding>inflate(inflater, R.layout.layout_wifipassword, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating a new one.
   */
  public static LayoutWifipasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutWifipasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutWifipasswordBinding)bind(bindingComponent, view, R.layout.layout_wifipassword);
  }
}
