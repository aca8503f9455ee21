/*
 * Gives typed access to the views of the item_remotedevice layout: the name and status text views
 * plus two bindable inputs, a BtDevice and a show-state flag. Subclasses must implement the
 * setters for these inputs, while the getters here only read the protected fields. The static
 * inflate overloads build the layout through DataBindingUtil, either under a parent or detached,
 * and the bind overloads wrap a view that is already inflated. Any overload without a
 * DataBindingComponent falls back to DataBindingUtil's default component.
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
import android.widget.TextView;

import com.orange.tvkey.R;

import org.ocast.core.setting.BtDevice;

public abstract class ItemRemotedeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Holds the device shown in this row. Writing the field directly skips setBtDevice, so no dirty
   * flag is set and the texts are not refreshed.
   */
  @Bindable
  protected BtDevice mBtDevice;

  /**
   * Holds whether the status line should show. As with mBtDevice, only setShowState triggers a
   * rebind.
   */
  @Bindable
  protected boolean mShowState;

  /**
   * The subclass passes in the name and status views after it has located them in the layout. The
   * local field count goes straight to ViewDataBinding.
   */
  protected ItemRemotedeviceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.status = status;
  }

  /**
   * Implementations must both store the value and schedule a rebind; the getter below only returns
   * the stored field.
   */
  public abstract void setBtDevice(@Nullable BtDevice BtDevice);

  @Nullable
  public BtDevice getBtDevice() {
    return mBtDevice;
  }

  public abstract void setShowState(boolean showState);

  public boolean getShowState() {
    return mShowState;
  }

  @NonNull
  public static ItemRemotedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_remotedevice under root. When attachToRoot is false, root supplies layout
   * parameters but the new view is not added to it.
   */
  @NonNull
  public static ItemRemotedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemRemotedeviceBinding>inflate(inflater, R.layout.item_remotedevice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRemotedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view has no layout parameters from a container.
   */
  @NonNull
  public static ItemRemotedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemRemotedeviceBinding>inflate(inflater, R.layout.item_remotedevice, null, false, bindingComponent);
  }

  public static ItemRemotedeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the view was inflated from item_remotedevice; the layout id is passed so
   * that ViewDataBinding can pick the matching binding class.
   */
  public static ItemRemotedeviceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemRemotedeviceBinding)bind(bindingComponent, view, R.layout.item_remotedevice);
  }
}
