/*
 * Gives typed access to the fragment_wifipairingappassword layout: a progress FrameLayout, a
 * FrameLayout field named root, and the binding of the included layout_wifipassword, all as final
 * fields. It also holds six bindable values: SSID, password, password validity, an error flag, an
 * in-progress flag and a WifiPasswordListener. Every setter is abstract, so a subclass decides how
 * a value reaches the views. The getters only return the stored fields, which hold Java defaults,
 * null or false, until a setter runs. The inflate overloads create the view tree from the layout
 * id through DataBindingUtil, and the bind overloads wrap a view already inflated from it;
 * overloads without a component use the default one.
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
import android.widget.FrameLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.listener.WifiPasswordListener;

public abstract class FragmentWifipairingappasswordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progressView;

  /**
   * Set from its own constructor argument, separate from _root, which the superclass keeps as the
   * binding's root view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LayoutWifipasswordBinding viewWifiPassword;

  @Bindable
  protected String mSsid;

  @Bindable
  protected String mPassword;

  @Bindable
  protected boolean mIsPasswordValid;

  @Bindable
  protected boolean mShowError;

  @Bindable
  protected WifiPasswordListener mListener;

  @Bindable
  protected boolean mConnectionInProgress;

  protected FragmentWifipairingappasswordBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, FrameLayout progressView, FrameLayout root,
      LayoutWifipasswordBinding viewWifiPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.root = root;
    this.viewWifiPassword = viewWifiPassword;
    // Makes this binding the parent of the password form's binding, so that binding's rebind
    // requests go through this one.
    setContainedBinding(this.viewWifiPassword);
  }

  /**
   * What each setter updates, and when, is left to the implementing class; this class only
   * declares it.
   */
  public abstract void setSsid(@Nullable String ssid);

  public abstract void setPassword(@Nullable String password);

  public abstract void setIsPasswordValid(boolean isPasswordValid);

  public abstract void setShowError(boolean showError);

  public abstract void setListener(@Nullable WifiPasswordListener listener);

  public abstract void setConnectionInProgress(boolean connectionInProgress);

  @Nullable
  public String getSsid() {
    return mSsid;
  }

  @Nullable
  public String getPassword() {
    return mPassword;
  }

  /**
   * Reads false until setIsPasswordValid has run, because the field is a primitive with no initial
   * value.
   */
  public boolean getIsPasswordValid() {
    return mIsPasswordValid;
  }

  public boolean getShowError() {
    return mShowError;
  }

  @Nullable
  public WifiPasswordListener getListener() {
    return mListener;
  }

  public boolean getConnectionInProgress() {
    return mConnectionInProgress;
  }

  @NonNull
  public static FragmentWifipairingappasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifipairingappasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentWifipairingappasswordBinding>inflate(inflater, R.layout.fragment_wifipairingappassword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifipairingappasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifipairingappasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is not attached; the caller
    // must add it to a container.
    return DataBindingUtil.<FragmentWifipairingappasswordBinding>inflate(inflater, R.layout.fragment_wifipairingappassword, null, false, component);
  }

  public static FragmentWifipairingappasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWifipairingappasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from fragment_wifipairingappassword, the
    // layout id passed to bind.
    return (FragmentWifipairingappasswordBinding)bind(component, view, R.layout.fragment_wifipairingappassword);
  }
}
