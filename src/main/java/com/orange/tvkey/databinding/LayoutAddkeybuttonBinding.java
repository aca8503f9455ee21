/*
 * Gives typed access to the views of the layout_addkeybutton layout: a FrameLayout button and the
 * text view inside it. It holds a single bindable boolean, important, whose setter subclasses must
 * implement. The static inflate overloads build the layout through DataBindingUtil, with or
 * without a parent. The bind overloads wrap a view that is already inflated. Overloads that take
 * no DataBindingComponent use DataBindingUtil's default component.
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
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class LayoutAddkeybuttonBinding extends ViewDataBinding {
  /**
   * The frame whose background changes with the important flag.
   */
  @NonNull
  public final FrameLayout framelayoutButton;

  /**
   * The text view whose start drawable and text color change with the important flag.
   */
  @NonNull
  public final TextView textviewButton;

  /**
   * Writing this field directly skips the rebind that setImportant triggers, so the button keeps
   * its old look.
   */
  @Bindable
  protected boolean mImportant;

  /**
   * The subclass supplies both views after locating them in the layout. The local field count
   * passes straight to ViewDataBinding.
   */
  protected LayoutAddkeybuttonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout framelayoutButton, TextView textviewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayoutButton = framelayoutButton;
    this.textviewButton = textviewButton;
  }

  public abstract void setImportant(boolean important);

  public boolean getImportant() {
    return mImportant;
  }

  @NonNull
  public static LayoutAddkeybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_addkeybutton under root. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutAddkeybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutAddkeybuttonBinding>inflate(inflater, R.layout.layout_addkeybutton, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutAddkeybuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the button is created detached.
   */
  @NonNull
  public static LayoutAddkeybuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutAddkeybuttonBinding>inflate(inflater, R.layout.layout_addkeybutton, null, false, bindingComponent);
  }

  public static LayoutAddkeybuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from layout_addkeybutton. The layout id selects the
   * matching binding class.
   */
  public static LayoutAddkeybuttonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutAddkeybuttonBinding)bind(bindingComponent, view, R.layout.layout_addkeybutton);
  }
}
